/*
 * Shared base of the level result screens. onCreate shows the level_result layout in full screen,
 * gives the banner view a new BannerAdListener, and reads and shows the score saved by the level.
 * It then wires the rate button to the subclass's listener and the menu button to the main menu.
 * onCreate is final, so a subclass can change only the rate listener.
 */
package com.seltatix.charactermod.ui.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.BannerAdListener;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.menus2.MainMenuActivity;
import com.seltatix.charactermod.pr.BannerPromote;

/**
 * What both result screens share: the score of the last run, the rate dialog and a way back to
 * the main menu.
 */
public abstract class ResultScreen extends AppCompatActivity {
    public ImageView rateButton, menuButton;
    public int score = 0;

    public abstract View.OnClickListener rateClickListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_result);

        //On Screen Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());

        // Reads key "score" from the private "score" preferences file; 0 when nothing has been
        // saved yet.
        score = getSharedPreferences("score", MODE_PRIVATE).getInt("score", 0);
        ((TextView) findViewById(R.id.tvScore)).setText(String.valueOf(score));

        rateButton = findViewById(R.id.rate);
        menuButton = findViewById(R.id.menu);

        // rateClickListener is called once, here, after the buttons are found, so the subclass
        // builds its listener while the activity is still being created.
        rateButton.setOnClickListener(rateClickListener());
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the main menu without finishing this screen and without intent flags.
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });
    }
}
