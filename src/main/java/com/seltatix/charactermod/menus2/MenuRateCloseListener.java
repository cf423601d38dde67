/*
 * A click listener that keeps the dialog given to its constructor and dismisses it on each click;
 * SecondMenuActivity puts it on the close icon.
 */
package com.seltatix.charactermod.menus2;

import android.app.Dialog;
import android.view.View;

public final class MenuRateCloseListener implements View.OnClickListener {

    final public Dialog dialog;

    public MenuRateCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
