/*
 * A Source that builds a fresh Extractor on every get from nine sources given at construction. No
 * instance is cached, so each call resolves the plain sources again.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

import clock.Clock;
import inject.Source;

/**
 * The dispatcher and the worker are handed on as their sources (the delegates), not resolved.
 */
public final class ExtractorFactory implements Source<Extractor> {
    public final Source<Session> session;
    public final Source<Dispatcher> dispatcher;
    public final Source<Receiver> worker;
    public final Source<Context> context;
    public final Source<Storage> storage;
    public final Source<Request> request;
    public final Source<Channel> channel;
    public final Source<Executor> executor;
    public final Source<Clock> clock;

    @Override
    public final Extractor get() {
        // The seven plain sources are resolved left to right, so any side effects of their get
        // calls happen in this order; the dispatcher and worker sources go in unresolved.
        return new Extractor(session.get(), dispatcher, worker, context.get(), storage.get(), request.get(), channel.get(), executor.get(), clock.get());
    }

    public ExtractorFactory(Source<Session> session, Source<Dispatcher> dispatcher, Source<Receiver> worker, Source<Context> context, Source<Storage> storage, Source<Request> request, Source<Channel> channel, Source<Executor> executor, Source<Clock> clock) {
        this.session = session;
        this.dispatcher = dispatcher;
        this.worker = worker;
        this.context = context;
        this.storage = storage;
        this.request = request;
        this.channel = channel;
        this.executor = executor;
        this.clock = clock;
    }
}
