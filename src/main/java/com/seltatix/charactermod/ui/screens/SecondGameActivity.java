/*
 * Fills in the LevelScreen base for level 2. The constructor sets the level number, and each
 * override hands LevelScreen a new object built around this activity: a music starter, a progress
 * updater, a score saver and the rate button's click listener.
 */
package com.seltatix.charactermod.ui.screens;

import android.view.View;

import app.game.GameMusicStarter;
import app.game.GameProgressUpdater;
import app.game.MainRatingListener;
import app.game.SaveScoreAndGoToLevel;

/**
 * The second level; its result screen is SecondLevelActivity.
 */
public class SecondGameActivity extends LevelScreen {
    public SecondGameActivity() {
        // Set in the constructor, so the level number is in place before any lifecycle method
        // runs.
        currentLevel = 2;
    }

    @Override
    public Runnable musicStarter() {
        return new GameMusicStarter(this);
    }

    @Override
    public Runnable progressUpdater() {
        return new GameProgressUpdater(this);
    }

    @Override
    public Runnable scoreSaver() {
        return new SaveScoreAndGoToLevel(this);
    }

    @Override
    public View.OnClickListener rateClickListener() {
        return new RateClickListener(this);
    }

    public static final class RateClickListener implements View.OnClickListener {
        public final SecondGameActivity activity;

        public RateClickListener(SecondGameActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The rating listener gets this click listener as its owner, not the activity;
            // showRateDialog supplies the rating bar and the dialog.
            showRateDialog(activity, (ratingBar, dialog) -> new MainRatingListener(this, ratingBar, dialog));
        }
    }
}
