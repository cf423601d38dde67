/*
 * Adds only the rate button to ResultScreen: its listener opens the same rate dialog as the level
 * screens, with a LevelRatingListener on submit.
 */
package com.seltatix.charactermod.ui.screens;

import android.view.View;

import app.game.LevelRatingListener;

/**
 * Result screen of the first level.
 */
public class LevelActivity extends ResultScreen {
    @Override
    public View.OnClickListener rateClickListener() {
        return new RateClickListener(this);
    }

    public static final class RateClickListener implements View.OnClickListener {
        public final LevelActivity activity;

        public RateClickListener(LevelActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Called through LevelScreen because this class extends ResultScreen, not LevelScreen.
            LevelScreen.showRateDialog(activity, (ratingBar, dialog) -> new LevelRatingListener(this, ratingBar, dialog));
        }
    }
}
