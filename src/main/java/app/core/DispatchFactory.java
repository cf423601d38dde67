/*
 * A Source that builds a new Dispatch on every get and picks the Dispatch constructor by the input
 * flag fixed at construction. Each get resolves the plain sources again, so nothing is cached
 * between calls. The sources of the unused form are null, and get never reads them.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

import clock.Clock;
import inject.Source;

/**
 * Both forms build a Dispatch: the six-source form the dispatch binding, the seven-argument form
 * the dispatcher's input. The dispatcher and the worker are handed on as their sources (the
 * delegates), not resolved.
 */
public final class DispatchFactory implements Source<Dispatch> {
    public final Source<Session> session;
    public final Source<Dispatcher> dispatcher;
    public final Source<Storage> storage;
    public final Source<Executor> executor;
    public final Source<Request> request;
    public final Source<Clock> clock;
    public final Source<String> localTestingDir;
    public final Source<Receiver> worker;
    public final Source<Context> context;
    public final Source<Config> config;
    /**
     * True only for the marker constructor; it decides which Dispatch constructor get calls and so
     * which sources must be non-null.
     */
    public final boolean input;

    @Override
    public final Dispatch get() {
        if (input) {
            // Input form: localTestingDir, request, context, config and executor are resolved now,
            // in argument order, while the worker source is passed on as it is.
            return new Dispatch(localTestingDir.get(), worker, request.get(), context.get(), config.get(), executor.get());
        }
        // Binding form: session, storage, executor, request and clock are resolved in this order,
        // and the dispatcher source goes in unresolved.
        return new Dispatch(session.get(), dispatcher, storage.get(), executor.get(), request.get(), clock.get());
    }

    public DispatchFactory(Source<Session> session, Source<Dispatcher> dispatcher, Source<Storage> storage, Source<Executor> executor, Source<Request> request, Source<Clock> clock) {
        this.input = false;
        this.session = session;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.executor = executor;
        this.request = request;
        this.clock = clock;
        this.localTestingDir = null;
        this.worker = null;
        this.context = null;
        this.config = null;
    }

    /**
     * The null char[] only selects this constructor.
     */
    public DispatchFactory(Source<String> localTestingDir, Source<Receiver> worker, Source<Request> request, Source<Context> context, Source<Config> config, Source<Executor> executor, char[] marker) {
        this.input = true;
        this.localTestingDir = localTestingDir;
        this.worker = worker;
        this.request = request;
        this.context = context;
        this.config = config;
        this.executor = executor;
        this.session = null;
        this.dispatcher = null;
        this.storage = null;
        this.clock = null;
    }
}
