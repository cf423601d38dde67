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
        public final SecondGameActivity this$0;

        public RateClickListener(SecondGameActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public final void onClick(View v) {
            showRateDialog(this$0, (ratingBar, dialog) -> new MainRatingListener(this, ratingBar, dialog));
        }
    }
}
