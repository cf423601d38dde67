/*
 * Shows a full-screen character menu: two buttons start GameActivity or SecondGameActivity through
 * InterstitialMediator.networks.openActivity, one returns to MainMenuActivity with a plain intent,
 * and one opens a rating dialog. All wiring happens in onCreate, where each image view is looked
 * up by id and given its own listener, so every id used must exist in layout n2 or the
 * setOnClickListener call throws.
 */
package com.seltatix.charactermod.menus;

import app.core.BannerAdListener;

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
import com.seltatix.charactermod.menus2.MainMenuActivity;
import com.seltatix.charactermod.ui.screens.GameActivity;
import com.seltatix.charactermod.ui.screens.SecondGameActivity;
import com.seltatix.charactermod.pr.BannerPromote;

import rating.RateSubmitListener;

public class CharacterSelectActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate and used there only to attach click listeners.
     */
    public ImageView sonic2Button,knucklesButton,menuButton,rateButton;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The view with id banner_view must be a BannerPromote, since findViewById's result is
        // assigned to that type.
        BannerPromote bannerPromote=findViewById(R.id.banner_view);
        bannerPromote.setOnBannerListener(new BannerAdListener());
        sonic2Button=findViewById(R.id.sonic2);
        knucklesButton=findViewById(R.id.knuckle);
        rateButton=findViewById(R.id.rate);
        menuButton=findViewById(R.id.menu);
        sonic2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GameActivity, the same level that replay on the level complete
                // screen opens.
                InterstitialMediator.networks.openActivity(CharacterSelectActivity.this, GameActivity.class);
            }
        });
        knucklesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same route as the sonic2 button, pointed at SecondGameActivity.
                InterstitialMediator.networks.openActivity(CharacterSelectActivity.this, SecondGameActivity.class);
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No intent flags are set and this activity does not finish itself here.
                startActivity(new Intent(CharacterSelectActivity.this.getApplicationContext(), MainMenuActivity.class));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on every tap with a full-screen, no-title theme, so
                // nothing is reused between taps.
                final Dialog dialog1=new Dialog(CharacterSelectActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // The rateusdialog content must be set before the lookups below, because they
                // search the dialog's content for these ids.
                DialogSetup.setUp(dialog1,Window.FEATURE_NO_TITLE,false,android.R.color.transparent,R.layout.rateusdialog);
                AppCompatButton submitButton=dialog1.findViewById(R.id.submit);
                RatingBar ratingBar=dialog1.findViewById(R.id.ratingbar);
                TextView laterTextView=dialog1.findViewById(R.id.tvLater);
                AppCompatImageView closeImageView=dialog1.findViewById(R.id.ivClose);
                // Later and close both only dismiss the dialog.
                laterTextView.setOnClickListener(new CharacterSelectRateLaterListener(dialog1));
                closeImageView.setOnClickListener(new CharacterSelectRateCloseListener(dialog1));
                // Here this is the anonymous click listener; the submit listener also gets the
                // rating bar and the dialog.
                submitButton.setOnClickListener(new RateSubmitListener(this,ratingBar,dialog1));
                dialog1.show();
            }
        });

    }
    /**
     * Only calls the superclass; nothing on the screen is refreshed on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
