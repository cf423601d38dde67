/*
 * Full-screen tap-to-start screen: tapping the image opens MainMenuActivity and plays a short
 * press sound. The activity is not finished on tap, so it stays under the menu in the task. Its
 * onKeyDown consumes the back key.
 */
package com.seltatix.charactermod.screens;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.menus2.MainMenuActivity;

public class TapToStartActivity extends AppCompatActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate( savedInstanceState );
      setContentView ( R.layout.tt_ );

       //On Screen Full Screen
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

      //Find Root View
      ImageView bt = findViewById ( R.id.taptobehin );
      //Setup On Click Listener For Root View*
        bt.setOnClickListener ( new View.OnClickListener () {
           @Override
           public void onClick(View v) {
               startActivity ( new Intent ( getApplicationContext (), MainMenuActivity.class ) );
               // A new MediaPlayer is created on every tap, so quick repeated taps can play
               // overlapping sounds.
               MediaPlayer sound = MediaPlayer.create ( TapToStartActivity.this, R.raw.pressed_sound );
               // Each press sound releases its own player once it has played.
               sound.setOnCompletionListener ( MediaPlayer::release );
               sound.start ();
           }

       } );

   }


  @Override
  public final void onResume() {
        super.onResume();

    }
   
   @Override
   public final void onDestroy() {
       super.onDestroy();
   }


    /**
     * Returning true for back stops the default back handling; other keys are passed to super.
     */
    public final boolean onKeyDown ( int keyCode, KeyEvent event ) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown ( keyCode, event );
    }
   
}
