/*
 * Supplies the level-one parts of LevelScreen: it sets currentLevel to 1 and makes each hook
 * return a new Runnable or listener bound to this activity. The rate button opens the shared rate
 * dialog, and its submit button gets a ScoreRatingListener.
 */
package com.seltatix.charactermod.ui.screens;

import android.view.View;

import app.game.BackgroundMusicStarter;
import app.game.ProgressBarUpdater;
import app.game.ScoreRatingListener;
import app.game.ScoreSaver;

/**
 * The first level; its result screen is LevelActivity.
 */
public class GameActivity extends LevelScreen {
    public GameActivity() {
        // Set in the constructor, so it is already 1 when LevelScreen.onCreate runs.
        currentLevel = 1;
    }

    @Override
    public Runnable musicStarter() {
        return new BackgroundMusicStarter(this);
    }

    @Override
    public Runnable progressUpdater() {
        return new ProgressBarUpdater(this);
    }

    @Override
    public Runnable scoreSaver() {
        return new ScoreSaver(this);
    }

    @Override
    public View.OnClickListener rateClickListener() {
        return new RateClickListener(this);
    }

    public static final class RateClickListener implements View.OnClickListener {
        public final GameActivity activity;

        public RateClickListener(GameActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The listener itself, not the activity, is passed to ScoreRatingListener; the lambda
            // runs once inside showRateDialog to build the submit listener.
            showRateDialog(activity, (ratingBar, dialog) -> new ScoreRatingListener(this, ratingBar, dialog));
        }
    }
}
