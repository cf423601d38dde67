/*
 * One Source whose get builds one of five kinds of object, chosen by a state fixed in the
 * constructor. Constructors differ only by an extra typed-null marker parameter, which Java
 * overload resolution uses to pick the state. The marker value itself is never read. Which input
 * is primary and which is secondary changes from state to state.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import inject.Source;
import inject.Sources;
import inject.Util;

public final class SwitchingProvider implements Source<Object> {
    public final Source primary;
    public final Source secondary;
    public final int state;

    @Override
    public final Object get() {
        // State 0 yields an Extractor, 1 a Launcher, 2 a Banner, 3 a Session, and any other value
        // a Report.
        switch (state) {
            case 0: {
                Object storage = primary.get();

                Context ctx = ((ContextProvider) secondary).get();
                Extractor extractor = (Extractor) storage;

                // Both asset-pack services get one component state value, and the dialog activity
                // below gets another. These updates run again on every get.
                Util.setComponentState(ctx.getPackageManager(),
                        new ComponentName(ctx.getPackageName(),
                                "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);

                Util.setComponentState(ctx.getPackageManager(),
                        new ComponentName(ctx.getPackageName(),
                                "com.google.android.play.core.assetpacks.ExtractionForegroundService"), 4);

                // Reads a field of PlayCoreDialogWrapperActivity before its component is updated.
                int wrapperFlag = PlayCoreDialogWrapperActivity.b;
                Util.setComponentState(ctx.getPackageManager(),
                        new ComponentName(ctx.getPackageName(),
                                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);

                // The extractor comes back unchanged from primary; only the component settings are
                // side effects.
                Util.checkNotNull(extractor);
                return extractor;
            }
            case 1: {
                Context secondaryContext = ((ContextProvider) secondary).get();
                Object primaryTask = primary.get();
                return new Launcher(secondaryContext, (Session) primaryTask);
            }
            case 2: {
                Object secondaryTask = secondary.get();
                Context primaryContext = ((ContextProvider) primary).get();
                return new Banner(primaryContext, (Request) secondaryTask);
            }
            case 3: {
                Object configTask = secondary.get();
                Context primaryContext = ((ContextProvider) primary).get();
                return new Session(primaryContext, (Config) configTask);
            }
            default: {
                Object secondaryTask = secondary.get();
                return new Report((Session) secondaryTask, Sources.lazy(primary));
            }
        }
    }
    public SwitchingProvider(Source<Context> primary, Source<Request> secondary, char[] marker) {
        this.state = 2;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The first argument becomes secondary, so the session is secondary and the dispatcher source
     * is primary.
     */
    public SwitchingProvider(Source<Session> secondary, Source<Dispatcher> primary, int[] marker) {
        this.state = 4;
        this.secondary = secondary;
        this.primary = primary;
    }

    public SwitchingProvider(Source<Context> prim, Source<Config> sec, short[] marker) {
        this.state = 3;
        this.primary = prim;
        this.secondary = sec;
    }

    /**
     * Also takes secondary first: the context is secondary and the session source is primary.
     */
    public SwitchingProvider(Source<Context> secondary, Source<Session> primary, byte[] marker) {
        this.state = 1;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The only constructor without a marker; it gives state 0.
     */
    public SwitchingProvider(Source<Extractor> primary, Source<Context> secondary) {
        this.state = 0;
        this.primary = primary;
        this.secondary = secondary;
    }
}
