/*
 * Immutable holder of nine dependencies, built by ExtractorFactory. The dispatcher and worker are
 * kept as Source instances, not resolved objects. Session, context, storage, request, channel,
 * executor and clock are built objects fixed at construction.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

import clock.Clock;
import inject.Source;

public final class Extractor {
    public final Session session;
    public final Source<Dispatcher> dispatcher;
    public final Source<Receiver> worker;
    public final Context context;
    public final Storage storage;
    public final Request request;
    public final Channel channel;
    public final Executor executor;
    public final Clock clock;

    public Extractor(Session session, Source<Dispatcher> dispatcher, Source<Receiver> worker, Context context, Storage storage, Request request, Channel channel, Executor executor, Clock clock) {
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
