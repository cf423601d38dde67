/*
 * Hands out the Context stored in a LocalTestingDirReader, passing it through Util.checkNotNull on
 * every get before returning it.
 */
package app.core;

import android.content.Context;

import inject.Source;
import inject.Util;

public final class ContextProvider implements Source<Context> {
    public final LocalTestingDirReader contextHolder;

    @Override
    public final Context get() {
        Context ctx = contextHolder.context;
        Util.checkNotNull(ctx);
        return ctx;
    }

    public ContextProvider(LocalTestingDirReader contextHolder) {
        this.contextHolder = contextHolder;
    }
}
