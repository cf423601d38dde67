/*
 * A click listener that keeps the dialog given to its constructor and dismisses it on each click;
 * AppsActivity puts it on the later text.
 */
package com.seltatix.charactermod.menus2;

import android.app.Dialog;
import android.view.View;

public final class AppsRateLaterListener implements View.OnClickListener {

    final public Dialog dialog;

    public AppsRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
