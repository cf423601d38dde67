/*
 * Click listener that dismisses the dialog given to its constructor; LevelCompleteActivity
 * attaches it to the rating dialog's close icon.
 */
package com.seltatix.charactermod.menus;

import android.app.Dialog;
import android.view.View;

public final class LevelCompleteRateCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public LevelCompleteRateCloseListener(Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
