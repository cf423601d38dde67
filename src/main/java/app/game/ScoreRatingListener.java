/*
 * Handles the rate button in GameActivity's rating dialog. A rating under 4 shows a thank-you
 * toast. A rating of 4 or more opens this app's store page through a market URI, falling back to
 * the web URL when no activity handles it. The dialog is dismissed either way.
 */
package app.game;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.seltatix.charactermod.ui.screens.GameActivity;
import com.safedk.android.utils.Logger;

public final class ScoreRatingListener implements View.OnClickListener {
  public final GameActivity.RateClickListener owner;
  public final RatingBar ratingBar;
  public final Dialog dialog;

  public ScoreRatingListener(GameActivity.RateClickListener owner, RatingBar ratingBar, Dialog dialog) {
    this.owner = owner;
    this.ratingBar = ratingBar;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // 3.9 counts as low and gets the toast; exactly 4.0 goes to the store.
    if (ratingBar.getRating() < 4.0F) {
      Toast.makeText(owner.activity, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
    } else {
      try {
        // Built from the owning activity's package name, so the link matches the installed app.
        safeStartActivity(owner.activity, new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + owner.activity.getPackageName())));
      } catch (ActivityNotFoundException e) {
        // No store app installed, fall back to the web page
        safeStartActivity(owner.activity, new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName())));
      }
    }
    // Reached after either branch unless an exception other than ActivityNotFoundException
    // propagates.
    dialog.dismiss();
  }

  public static void safeStartActivity(Context context, Intent intent) {
    // Logged before the null check, so a null intent still writes this line.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    context.startActivity(intent);
  }
}
