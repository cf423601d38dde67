/*
 * A Source that builds a new Dispatcher on every get, resolving the three sources of its form at
 * that moment. The form is fixed at construction through the input flag; the other form's sources
 * are null and get never touches them.
 */
package app.core;

import android.content.Context;

import inject.Source;

/**
 * Both forms build a Dispatcher: the three-source form the receiver's input, the four-argument
 * form the dispatcher itself.
 */
public final class DispatcherFactory implements Source<Dispatcher> {
    public final Source<Storage> storage;
    public final Source<Session> session;
    public final Source<Dispatcher> dispatcher;
    public final Source<Context> context;
    public final Source<Banner> banner;
    public final Source<Dispatch> dispatch;
    /**
     * True for the three-source constructor, false for the marker one.
     */
    public final boolean input;

    @Override
    public final Dispatcher get() {
        if (input) {
            // Unlike the factories for Dispatch and Receiver, this form resolves its dispatcher
            // source here instead of handing it on.
            return new Dispatcher(storage.get(), session.get(), dispatcher.get());
        }
        return new Dispatcher(context.get(), banner.get(), dispatch.get());
    }

    public DispatcherFactory(Source<Storage> storage, Source<Session> session, Source<Dispatcher> dispatcher) {
        this.input = true;
        this.storage = storage;
        this.session = session;
        this.dispatcher = dispatcher;
        this.context = null;
        this.banner = null;
        this.dispatch = null;
    }

    /**
     * The null char[] only selects this constructor.
     */
    public DispatcherFactory(Source<Context> context, Source<Banner> banner, Source<Dispatch> dispatch, char[] marker) {
        this.input = false;
        this.context = context;
        this.banner = banner;
        this.dispatch = dispatch;
        this.storage = null;
        this.session = null;
        this.dispatcher = null;
    }
}
