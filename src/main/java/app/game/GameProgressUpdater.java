/*
 * Copies SecondGameActivity's current progress value into its progress bar when run.
 */
package app.game;

import com.seltatix.charactermod.ui.screens.SecondGameActivity;

public final class GameProgressUpdater implements Runnable {
  public final SecondGameActivity activity;

  public GameProgressUpdater(SecondGameActivity gameActivity) {
    this.activity = gameActivity;
  }

  @Override
  public final void run() {
    // Reads progress at run time, not when the updater was created.
    activity.progressBar.setProgress(activity.progress);
  }
}
