package com.seltatix.charactermod.ui.screens;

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
import androidx.fragment.app.b_2;

import app.core.BannerAdListener;
import app.game.ResultRatingListener;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.menus2.MainMenuActivity;
import com.seltatix.charactermod.menus2.RateCloseDismissListener;
import com.seltatix.charactermod.menus2.RateLaterDismissListener;
import com.seltatix.charactermod.pr.BannerPromote;

/**
 * Result screen of the second level: shows the score of the last run, with the rate dialog and a
 * way back to the main menu.
 */
public class SecondLevelActivity extends AppCompatActivity {
    public ImageView rateButton, menuButton;
    public int score = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_result);

        //On Screen Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());

        score = getSharedPreferences("score", MODE_PRIVATE).getInt("score", 0);
        ((TextView) findViewById(R.id.tvScore)).setText(String.valueOf(score));

        rateButton = findViewById(R.id.rate);
        menuButton = findViewById(R.id.menu);

        rateButton.setOnClickListener(new RateClickListener(this));
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });
    }

    public static final class RateClickListener implements View.OnClickListener {
        public final SecondLevelActivity this$0;

        public RateClickListener(SecondLevelActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public final void onClick(View v) {
            final Dialog dialog = new Dialog(this$0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            b_2.c(dialog, Window.FEATURE_NO_TITLE, false, android.R.color.transparent, R.layout.rateusdialog);

            AppCompatButton submitButton = dialog.findViewById(R.id.submit);
            RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
            TextView tvLater = dialog.findViewById(R.id.tvLater);
            AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);

            tvLater.setOnClickListener(new RateLaterDismissListener(dialog));
            ivClose.setOnClickListener(new RateCloseDismissListener(dialog));
            submitButton.setOnClickListener(new ResultRatingListener(this, ratingBar, dialog));

            dialog.show();
        }
    }
}
