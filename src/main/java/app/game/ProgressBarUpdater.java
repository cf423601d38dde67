/*
 * Pushes GameActivity's current progress value into its progress bar each time it runs.
 */
package app.game;

import com.seltatix.charactermod.ui.screens.GameActivity;

public final class ProgressBarUpdater implements Runnable {
  public final GameActivity activity;

  public ProgressBarUpdater(GameActivity gameActivity) {
    this.activity = gameActivity;
  }

  @Override
  public final void run() {
    // The value is read when run executes, so it reflects progress at that moment.
    activity.progressBar.setProgress(activity.progress);
  }
}
