/*
 * A ResultCallback<Void> whose onComplete ignores the ErrorDetails it is given and does nothing.
 */
package com.seltatix.charactermod.menus2;

import callback.ErrorDetails;
import callback.ResultCallback;

public final class NoOpCallback  implements ResultCallback<Void> {

    @Override
    public final void onComplete(ErrorDetails errorDetails) {
        // No op callback
    }
}
