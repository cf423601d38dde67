/*
 * Shows the screen reached after a level: it plays a one-shot completion sound, shows the score
 * saved under key "score" in the "score" preferences, and starts a banner and an AdManager. Its
 * buttons go to MainMenuActivity, replay GameActivity, open AppsActivity or open a rating dialog.
 * The Volley queue and media player made in onCreate are held in fields so onDestroy can stop and
 * release them, and the timer preferences editor is kept for the replay button.
 */
package com.seltatix.charactermod.menus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogSetup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.seltatix.charactermod.R;
import com.seltatix.charactermod.menus2.AppsActivity;
import com.seltatix.charactermod.menus2.MainMenuActivity;
import com.seltatix.charactermod.ui.screens.GameActivity;
import com.seltatix.charactermod.pr.BannerPromote;

import app.game.InterstitialAdListener2;

import rating.RateSubmitListener;

import ads.AdManager;

import app.core.BannerAdListener;

import ads.mediation.InterstitialMediator;

public class LevelCompleteActivity extends Activity{

    public ImageView replayButton,menuButton,rateButton,moreAppsButton;
    public MediaPlayer mediaPlayer;
    public RequestQueue requestQueue;
    /**
     * Editor on the "timer" preferences, opened in onCreate and used only by the replay button.
     */
    public SharedPreferences.Editor prfsEditor;
    public AdManager adManager;
    public int score=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_);
        // Passing the flag as both value and mask turns on only that flag and hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestQueue=Volley.newRequestQueue(this);
        menuButton=findViewById(R.id.menu);
        replayButton=findViewById(R.id.reply);
        rateButton=findViewById(R.id.rate);
        moreAppsButton=findViewById(R.id.moreapps);
        BannerPromote bannerpromote=findViewById(R.id.banner_view);
        bannerpromote.setOnBannerListener(new BannerAdListener());
        // Created per screen; the ad listener is assigned last, after show and start have already
        // been called.
        this.adManager=new AdManager(this);
        this.adManager.init();
        this.adManager.load();

        this.adManager.interval=5;
        this.adManager.show();
        this.adManager.start();
        this.adManager.adListener=new InterstitialAdListener2();
        SharedPreferences timeSharedPrefrences=this.getSharedPreferences("timer", MODE_PRIVATE);
        prfsEditor=timeSharedPrefrences.edit();
        SharedPreferences scoreSharedPrefrences=this.getSharedPreferences("score", MODE_PRIVATE);
        // getInt falls back to 0 when the key is absent, so a first visit shows 0.
        score=scoreSharedPrefrences.getInt("score",0);
        TextView scoreText=findViewById(R.id.tvScore);
        scoreText.setText(String.valueOf(score));
        // Looping is off, so the sound plays once per creation of the screen; the player is
        // released in onDestroy.
        mediaPlayer=MediaPlayer.create(this,R.raw.level_finish_completed);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LevelCompleteActivity.this.getApplicationContext(), MainMenuActivity.class));
            }
        });
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time reset happens after openActivity returns; commit writes synchronously,
                // so the value is stored before the click handler ends.
                InterstitialMediator.networks.openActivity(LevelCompleteActivity.this, GameActivity.class);
                prfsEditor.putInt("time",0);
                prfsEditor.commit();
            }
        });
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain intent with no flags, like the menu button.
                startActivity(new Intent(LevelCompleteActivity.this.getApplicationContext(), AppsActivity.class));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rating dialog as on the character select screen, with this screen's own
                // later and close listeners.
                final Dialog dialog1=new Dialog(LevelCompleteActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                DialogSetup.setUp(dialog1,Window.FEATURE_NO_TITLE,false,android.R.color.transparent,R.layout.rateusdialog);
                AppCompatButton submitButton=dialog1.findViewById(R.id.submit);
                RatingBar ratingBar=dialog1.findViewById(R.id.ratingbar);
                TextView laterTextView=dialog1.findViewById(R.id.tvLater);
                AppCompatImageView closeImageView=dialog1.findViewById(R.id.ivClose);
                laterTextView.setOnClickListener(new LevelCompleteRateLaterListener(dialog1));
                closeImageView.setOnClickListener(new LevelCompleteRateCloseListener(dialog1));
                submitButton.setOnClickListener(new RateSubmitListener(this,ratingBar,dialog1));
                dialog1.show();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both the queue and the player are created in onCreate, so they are non-null here once
        // onCreate has completed.
        requestQueue.stop();
        mediaPlayer.release();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key so the screen cannot be left with it; every other
        // key goes to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
