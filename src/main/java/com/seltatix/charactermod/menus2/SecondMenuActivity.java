/*
 * Full-screen menu with a banner and four buttons. Music opens LevelSelectActivity, full-week
 * opens CharacterSelectActivity, menu returns to MainMenuActivity, and rate opens the shared
 * rating dialog. The two forward launches set FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK,
 * while the menu launch sets no flags. The dialog's later and close controls dismiss it through
 * MenuRateLaterListener and MenuRateCloseListener.
 */
package com.seltatix.charactermod.menus2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.pr.BannerPromote;

import app.core.BannerAdListener;
import com.seltatix.charactermod.menus.CharacterSelectActivity;
import rating.RateSubmitListener;

public class SecondMenuActivity extends AppCompatActivity {
    public ImageView menuButton, musicButton, fullWeekButton, rateButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView ( R.layout.mn_ );

        //On Screen Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Banner
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());
        //Find Elements
        fullWeekButton = findViewById ( R.id.fullweek );
        musicButton = findViewById ( R.id.music );
        rateButton = findViewById ( R.id.rate );
        menuButton = findViewById ( R.id.menu );

        //Banner
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());

        musicButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent ( SecondMenuActivity.this, LevelSelectActivity.class );
                // With CLEAR_TOP, if a LevelSelectActivity is already in the task, the activities
                // above it are finished instead of another copy being stacked on top.
                intent.addFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                intent.addFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity ( intent );
            }
        } );
        fullWeekButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Same flags as the music button, so an existing CharacterSelectActivity is brought forward
                // rather than duplicated.
                Intent intent = new Intent ( SecondMenuActivity.this, CharacterSelectActivity.class );
                intent.addFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                intent.addFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity ( intent );
            }
        } );

        menuButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Launched with no flags, so unlike the two launches above it does not clear
                // activities sitting over an existing MainMenuActivity.
                startActivity ( new Intent ( getApplicationContext (), MainMenuActivity.class ) );
            }
        } );
        rateButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each click, with the black full-screen no-title
                // theme.
                final Dialog dialog = new Dialog ( SecondMenuActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen );
                DialogSetup.setUp ( dialog, Window.FEATURE_NO_TITLE, false, android.R.color.transparent, R.layout.rateusdialog );

                AppCompatButton submitButton = dialog.findViewById ( R.id.submit );
                RatingBar ratingbar = dialog.findViewById ( R.id.ratingbar );
                TextView tvLater = dialog.findViewById ( R.id.tvLater );
                AppCompatImageView ivClose = dialog.findViewById ( R.id.ivClose );

                tvLater.setOnClickListener ( new MenuRateLaterListener ( dialog ) );

                ivClose.setOnClickListener ( new MenuRateCloseListener ( dialog ) );
                // Inside this anonymous class, this is the click listener, not SecondMenuActivity,
                // and it is passed to RateSubmitListener.
                submitButton.setOnClickListener ( new RateSubmitListener ( this, ratingbar, dialog ) );


                dialog.show ();

            }
        } );
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
