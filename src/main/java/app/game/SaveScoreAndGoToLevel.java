/*
 * Ends a SecondGameActivity round. Unless the activity is stopped, it adds the round score to the
 * running total, stores the round score on its own, and then opens SecondLevelActivity and
 * finishes the game screen. When stopped, it only logs.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.seltatix.charactermod.ui.screens.SecondGameActivity;
import com.seltatix.charactermod.ui.screens.SecondLevelActivity;
import com.safedk.android.utils.Logger;

public final class SaveScoreAndGoToLevel implements Runnable {
  public final SecondGameActivity activity;

  public SaveScoreAndGoToLevel(SecondGameActivity gameActivity) {
    this.activity = gameActivity;
  }

  @Override
  public final void run() {
    // A stopped activity saves nothing and does not navigate, so a late run after the user leaves
    // has no effect beyond logging.
    if (!activity.stopped) {
      SharedPreferences allscore = activity.getSharedPreferences("allscore", Context.MODE_PRIVATE);
      SharedPreferences.Editor e = allscore.edit();
      // The total is accumulated: with score 30 and a stored allscore of 100, the new value is
      // 130; a missing key counts as 0.
      e.putInt("allscore", activity.score + allscore.getInt("allscore", 0));
      // commit writes synchronously, so the values are on disk before the next screen reads them.
      e.commit();

      SharedPreferences score = activity.getSharedPreferences("score", Context.MODE_PRIVATE);
      SharedPreferences.Editor ed = score.edit();
      // The round score overwrites the previous value instead of adding to it, unlike allscore.
      ed.putInt("score", activity.score);

      ed.commit();

      safeStartActivity(activity, new Intent(activity, SecondLevelActivity.class));
      // finish removes the game screen, so back navigation from the level screen does not return
      // to it.
      activity.finish();

      Log.d("TAG", "run: " + activity.currentLevel);

    } else {
      Log.d("TAG", "gotoLevel: ");

    }
  }

  public static void safeStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    context.startActivity(intent);
  }
}
