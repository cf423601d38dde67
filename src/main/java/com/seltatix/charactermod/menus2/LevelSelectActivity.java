/*
 * Full-screen level chooser with a banner. Three buttons each open a different activity through
 * InterstitialMediator.networks.openActivity, a menu button returns to MainMenuActivity with a
 * plain startActivity, and a rate button opens the shared rating dialog. The dialog's later and
 * close controls dismiss it through LevelRateLaterListener and LevelRateCloseListener. Submit goes
 * to RateSubmitListener together with the rating bar and the dialog. The back key is left to
 * default handling here.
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

import ads.mediation.InterstitialMediator;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.ui.screens.SecondGameActivity;
import com.seltatix.charactermod.menus.MusicPlayerActivity;
import com.seltatix.charactermod.ui.screens.GameActivity;
import com.seltatix.charactermod.pr.BannerPromote;

import rating.RateSubmitListener;

import app.core.BannerAdListener;

public class LevelSelectActivity extends AppCompatActivity {
    public ImageView menuButton, timorousButton, minaciousButton, antagonizeButton, rateButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView ( R.layout.mu_ );

        //On Screen Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Banner
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());

        //Find Elements
        timorousButton = findViewById ( R.id.timorous );
        minaciousButton = findViewById ( R.id.minacious );
        antagonizeButton = findViewById ( R.id.antagonize );
        rateButton = findViewById ( R.id.rate );
        menuButton = findViewById ( R.id.menu );


        //Setup Listeners
        timorousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches GameActivity through the mediator rather than startActivity, passing
                // this activity as the context.
                InterstitialMediator.networks.openActivity(LevelSelectActivity.this, GameActivity.class );
            }
        });
        minaciousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minacious button leads to MusicPlayerActivity from the menus package, also
                // through the mediator.
                InterstitialMediator.networks.openActivity(LevelSelectActivity.this, MusicPlayerActivity.class );
            }
        });
        antagonizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The antagonize button leads to SecondGameActivity, again through the mediator.
                InterstitialMediator.networks.openActivity(LevelSelectActivity.this, SecondGameActivity.class );
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with the application context and no intent flags, unlike the CLEAR_TOP
                // launches in SecondMenuActivity.
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on every click with the black full-screen no-title theme, before
                // DialogSetup configures it with the rateusdialog layout.
                final Dialog dialog = new Dialog(LevelSelectActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                DialogSetup.setUp(dialog, Window.FEATURE_NO_TITLE, false, android.R.color.transparent, R.layout.rateusdialog);

                // These lookups depend on the layout passed to DialogSetup just above.
                AppCompatButton submitButton = dialog.findViewById(R.id.submit);
                RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
                TextView tvLater = dialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new LevelRateLaterListener(dialog));

                ivClose.setOnClickListener(new LevelRateCloseListener(dialog));
                // Here this is the anonymous click listener, not LevelSelectActivity, and that is
                // the object RateSubmitListener receives.
                submitButton.setOnClickListener(new RateSubmitListener(this, ratingbar, dialog));

                dialog.show();

            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
