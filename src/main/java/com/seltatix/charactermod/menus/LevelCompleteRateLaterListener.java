/*
 * Click listener that dismisses the dialog given to its constructor; LevelCompleteActivity
 * attaches it to the rating dialog's later text.
 */
package com.seltatix.charactermod.menus;

import android.app.Dialog;
import android.view.View;

public final class LevelCompleteRateLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public LevelCompleteRateLaterListener(Dialog dialog) {

        this.dialog=dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
