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
        public final SecondLevelActivity this$0;

        public RateClickListener(SecondLevelActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public final void onClick(View v) {
            LevelScreen.showRateDialog(this$0, (ratingBar, dialog) -> new ResultRatingListener(this, ratingBar, dialog));
        }
    }
}
