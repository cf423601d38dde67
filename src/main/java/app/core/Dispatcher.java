/*
 * Holds either a context, banner and dispatch, or a storage, session and a nested Dispatcher.
 * DispatcherFactory chooses the constructor by its input flag.
 */
package app.core;

import android.content.Context;

/**
 * Two forms: the dispatcher itself, and the receiver's input; each leaves the other's fields null.
 */
public final class Dispatcher {
    public final Context context;
    public final Banner banner;
    public final Dispatch dispatch;
    public final Storage storage;
    public final Session session;
    /**
     * In the input form, a Dispatcher already built from the factory's dispatcher source, not a
     * Source.
     */
    public final Dispatcher dispatcher;

    public Dispatcher(Context context, Banner banner, Dispatch dispatch) {
        this.context = context;
        this.banner = banner;
        this.dispatch = dispatch;
        this.storage = null;
        this.session = null;
        this.dispatcher = null;
    }

    public Dispatcher(Storage storage, Session session, Dispatcher dispatcher) {
        this.storage = storage;
        this.session = session;
        this.dispatcher = dispatcher;
        this.context = null;
        this.banner = null;
        this.dispatch = null;
    }
}
