package rating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Submit button of every menu's rate dialog. The screens hand in their anonymous click listener,
 * which carries no Context, so the Context is the dialog's.
 */
public final class RateSubmitListener implements View.OnClickListener {
    public final View.OnClickListener owner;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RateSubmitListener(View.OnClickListener owner, RatingBar ratingBar, Dialog dialog) {
        this.owner = owner;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context context = dialog.getContext();
        // Below 4 stars only a thank-you toast; 4 or more opens this package's store listing.
        if (ratingBar.getRating() < 4.0F) {
            Toast.makeText(context, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app installed, fall back to the web page
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }
        dialog.dismiss();
    }
}
