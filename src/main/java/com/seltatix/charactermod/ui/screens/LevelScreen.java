/*
 * Base activity for a level. onCreate lays out the screen, counts taps into score and starts a
 * main-thread loop that raises progress by one every 100 ms until it reaches the bar's maximum,
 * then posts the subclass's score saver once. onStart posts the music starter, and onStop releases
 * the music held in the static field. Subclasses supply the four hooks and use the static
 * showRateDialog.
 */
package com.seltatix.charactermod.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogSetup;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.menus2.RateCloseDismissListener;
import com.seltatix.charactermod.menus2.RateLaterDismissListener;

import java.util.function.BiFunction;

/**
 * What both levels share: the music loops while the progress bar fills step by step; every tap
 * counts one to the score, and when the bar is full the level's score saver runs.
 */
public abstract class LevelScreen extends AppCompatActivity {
    /**
     * Static, so it is shared by every level screen; releaseMusic nulls it so that a later release
     * does nothing.
     */
    public static MediaPlayer music;
    public Context context;
    public ProgressBar progressBar;
    public ImageView tapButton, rateButton;
    public Handler handler;
    public int progress = 0;
    public boolean stopped = false;
    public int score = 0;
    public int currentLevel;

    public abstract Runnable musicStarter();

    public abstract Runnable progressUpdater();

    public abstract Runnable scoreSaver();

    public abstract View.OnClickListener rateClickListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_game);

        //On Screen Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        progressBar = findViewById(R.id.progressBar);
        tapButton = findViewById(R.id.tap);
        rateButton = findViewById(R.id.rate);
        // Bound to the main looper, so every posted Runnable, the hooks included, runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());

        tapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score++;
            }
        });
        rateButton.setOnClickListener(rateClickListener());

        // With a maximum of 100, the bar fills after about 100 × 100 ms = 10 s. Each step posts a
        // fresh progressUpdater, and once full the saver is posted once and no further step is
        // scheduled.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked before the increment, so progress never passes the maximum.
                if (progress < progressBar.getMax()) {
                    progress++;
                    handler.post(progressUpdater());
                    handler.postDelayed(this, 100);
                } else {
                    handler.post(scoreSaver());
                }
            }
        });
    }

    public final void releaseMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        stopped = false;
        // Posted rather than run, so it runs after onStart returns; onStop later releases whatever
        // is in music.
        handler.post(musicStarter());
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
        releaseMusic();
    }

    /**
     * Builds and shows the rate dialog the way the menus build it; submit gets the listener that
     * the screen makes from the dialog's rating bar and the dialog.
     */
    public static void showRateDialog(Activity activity, BiFunction<RatingBar, Dialog, View.OnClickListener> submit) {
        // A new dialog is built on every call; setUp makes it non-cancelable, so the back key does
        // not close it.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // setUp sets the content view last, and the findViewById calls below depend on it having
        // run.
        DialogSetup.setUp(dialog, Window.FEATURE_NO_TITLE, false, android.R.color.transparent, R.layout.rateusdialog);

        AppCompatButton submitButton = dialog.findViewById(R.id.submit);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
        TextView tvLater = dialog.findViewById(R.id.tvLater);
        AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);

        tvLater.setOnClickListener(new RateLaterDismissListener(dialog));
        ivClose.setOnClickListener(new RateCloseDismissListener(dialog));
        // submit.apply runs once per dialog, after the views are found, so the listener it returns
        // is tied to this dialog and its rating bar.
        submitButton.setOnClickListener(submit.apply(ratingBar, dialog));

        dialog.show();
    }
}
