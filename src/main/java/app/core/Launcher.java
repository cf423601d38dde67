/*
 * Holds a Context and a Session, both set once at construction.
 */
package app.core;

import android.content.Context;

public final class Launcher {
    public final Context context;
    public final Session session;

    public Launcher(Context context, Session session) {
        this.context = context;
        this.session = session;
    }
}
