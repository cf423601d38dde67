/*
 * A click listener that keeps the dialog given to its constructor and dismisses it on each click;
 * LevelSelectActivity puts it on the later text.
 */
package com.seltatix.charactermod.menus2;

import android.app.Dialog;
import android.view.View;

public final class LevelRateLaterListener implements View.OnClickListener {

    final public Dialog dialog;

    public LevelRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
