/*
 * Restarts looping background music for SecondGameActivity. It releases the current player,
 * creates a new one from the raw resource and stores it in the static music field.
 */
package app.game;

import android.media.MediaPlayer;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.ui.screens.SecondGameActivity;

public final class GameMusicStarter implements Runnable {
  public final SecondGameActivity activity;

  public GameMusicStarter(SecondGameActivity gameActivity) {
    this.activity = gameActivity;
  }

  @Override
  public final void run() {
    // Without this release, the old player would keep running next to the new one.
    activity.releaseMusic();
    SecondGameActivity.music = MediaPlayer.create(activity.context, R.raw.timorous);
    SecondGameActivity.music.setLooping(true);
    SecondGameActivity.music.start();
  }
}
