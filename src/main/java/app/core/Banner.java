/*
 * Holds a Context and a Request, both fixed at construction.
 */
package app.core;

import android.content.Context;

public final class Banner {
    public final Context context;
    public final Request request;

    public Banner(Context context, Request request) {
        this.context = context;
        this.request = request;
    }
}
