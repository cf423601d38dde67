/*
 * Main menu with a banner. A more-apps button opens AppsActivity, a play button reaches
 * SecondMenuActivity through InterstitialMediator, and a rate button opens the shared rating
 * dialog. Every time the screen resumes, it reads the stored total score and writes it into the
 * tvScore text view, so a score saved elsewhere appears on return. The back key is consumed.
 */
package com.seltatix.charactermod.menus2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogSetup;

import ads.mediation.InterstitialMediator;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.pr.BannerPromote;

import app.core.BannerAdListener;
import rating.RateSubmitListener;

public class MainMenuActivity extends AppCompatActivity {
    /**
     * Holds the value last read in onResume; it starts at 0 and is overwritten on every resume.
     */
    public int score = 0;
    public ImageView rateButton, playButton, moreAppsButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView ( R.layout.mm_ );

        //On Screen Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());
        //Find Elements
        playButton = findViewById ( R.id.playbtn );
        moreAppsButton = findViewById ( R.id.moreapps );
        rateButton = findViewById ( R.id.rate );

        //Setup Listeners
        moreAppsButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                startActivity ( new Intent ( getApplicationContext (), AppsActivity.class ) );
            }
        } );
        playButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                InterstitialMediator.networks.openActivity(MainMenuActivity.this, SecondMenuActivity.class );
            }
        } );
        rateButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog ( MainMenuActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen );
                DialogSetup.setUp ( dialog, Window.FEATURE_NO_TITLE, false, android.R.color.transparent, R.layout.rateusdialog );

                AppCompatButton submitButton = dialog.findViewById ( R.id.submit );
                RatingBar ratingBar = dialog.findViewById ( R.id.ratingbar );
                TextView tvLater = dialog.findViewById ( R.id.tvLater );
                AppCompatImageView ivClose = dialog.findViewById ( R.id.ivClose );

                // Later and close use RateLaterDismissListener and RateCloseDismissListener, and
                // both only dismiss the dialog.
                tvLater.setOnClickListener ( new RateLaterDismissListener ( dialog ) );

                ivClose.setOnClickListener ( new RateCloseDismissListener ( dialog ) );
                // The this passed here is the anonymous click listener, not MainMenuActivity.
                submitButton.setOnClickListener ( new RateSubmitListener ( this, ratingBar, dialog ) );

                dialog.show ();

            }
        } );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preferences file and the key are both named allscore; if no value has ever been
        // stored, getInt falls back to 0 and the view shows "0".
        SharedPreferences sharedPreferences = getSharedPreferences ( "allscore", MODE_PRIVATE );
        score = sharedPreferences.getInt ( "allscore", 0 );
        ((TextView) findViewById ( R.id.tvScore )).setText ( String.valueOf ( score ) );
    }

    @Override
    public final boolean onKeyDown ( int keyCode, KeyEvent event ) {
        // Consuming the back key here means the default back handling never starts; all other keys
        // go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown ( keyCode, event );
    }
}
