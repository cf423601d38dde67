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
        public final LevelActivity this$0;

        public RateClickListener(LevelActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public final void onClick(View v) {
            LevelScreen.showRateDialog(this$0, (ratingBar, dialog) -> new LevelRatingListener(this, ratingBar, dialog));
        }
    }
}
