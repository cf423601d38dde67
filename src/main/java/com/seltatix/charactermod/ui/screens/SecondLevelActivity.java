/*
 * Gives ResultScreen its rate button listener for the level 2 result: a click opens LevelScreen's
 * rate dialog, which is wired to a ResultRatingListener.
 */
package com.seltatix.charactermod.ui.screens;

import android.view.View;

import app.game.ResultRatingListener;

/**
 * Result screen of the second level.
 */
public class SecondLevelActivity extends ResultScreen {
    @Override
    public View.OnClickListener rateClickListener() {
        return new RateClickListener(this);
    }

    public static final class RateClickListener implements View.OnClickListener {
        public final SecondLevelActivity activity;

        public RateClickListener(SecondLevelActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The owner passed on is this click listener; the rating bar and the dialog come from
            // showRateDialog.
            LevelScreen.showRateDialog(activity, (ratingBar, dialog) -> new ResultRatingListener(this, ratingBar, dialog));
        }
    }
}
