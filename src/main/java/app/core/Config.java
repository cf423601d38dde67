/*
 * Holds the Context it was built with; each Session keeps one.
 */
package app.core;

import android.content.Context;

public final class Config {
    public final Context context;

    public Config(Context context) {
        this.context = context;
    }
}
