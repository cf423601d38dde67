package androidx.fragment.app;

import android.app.Dialog;

/**
 * Sets up a dialog the way every rate dialog of the app is built: the window feature, whether it
 * can be cancelled, the window background and the content layout.
 */
public final class DialogSetup {
    public static void setUp(Dialog dialog, int feature, boolean cancelable, int backgroundRes, int layout) {
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(backgroundRes);
        dialog.setContentView(layout);
    }
}
