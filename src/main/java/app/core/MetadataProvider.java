/*
 * Source that resolves the Context and returns the app's local_testing_dir meta-data value, which
 * may be null.
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;

import inject.Source;

public final class MetadataProvider implements Source {
    public final Source<Context> contextProvider;

    @Override
    @Nullable
    public final Object get() {
        // The cast means the source must be a ContextProvider; any other Source implementation
        // throws ClassCastException.
        Context ctx = ((ContextProvider) contextProvider).get();
        return LocalTestingDirReader.getLocalTestingDir(ctx);
    }

    public MetadataProvider(Source<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
