/*
 * Restarts looping background music for GameActivity: it releases any current player, creates a
 * new one from the raw resource and starts it. The player is kept in GameActivity's static music
 * field.
 */
package app.game;

import android.media.MediaPlayer;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.ui.screens.GameActivity;

public final class BackgroundMusicStarter implements Runnable {
  public final GameActivity activity;

  public BackgroundMusicStarter(GameActivity gameActivity) {
    this.activity = gameActivity;
  }

  @Override
  public final void run() {
    // Releasing first stops an earlier player from being left playing alongside the new one.
    activity.releaseMusic();
    GameActivity.music = MediaPlayer.create(activity.context, R.raw.timorous);
    GameActivity.music.setLooping(true);
    GameActivity.music.start();
  }
}
