/*
 * Holds a Context and a Config; Storage, Task, Report and other holders keep one.
 */
package app.core;

import android.content.Context;

public final class Session {
    public final Context context;
    public final Config config;

    public Session(Context context, Config config) {
        this.context = context;
        this.config = config;
    }
}
