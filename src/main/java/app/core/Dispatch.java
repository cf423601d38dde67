/*
 * Immutable holder of a dispatch's dependencies, built by DispatchFactory. The dispatcher and
 * worker are kept as Source instances, while the rest are resolved objects. The request and
 * executor are set in both forms.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

import clock.Clock;
import inject.Source;

/**
 * Two forms: the dispatch binding's, and the dispatcher's input; each leaves the other's fields
 * null.
 */
public final class Dispatch {
    public final Session session;
    public final Source<Dispatcher> dispatcher;
    public final Storage storage;
    public final Executor executor;
    public final Request request;
    public final Clock clock;
    public final String localTestingDir;
    public final Source<Receiver> worker;
    public final Context context;
    public final Config config;

    /**
     * Used by DispatchFactory when its input flag is false.
     */
    public Dispatch(Session session, Source<Dispatcher> dispatcher, Storage storage, Executor executor, Request request, Clock clock) {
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
     * Used by DispatchFactory when its input flag is true; a reader must know which form it holds
     * before reading session, storage or clock, which are null here.
     */
    public Dispatch(String localTestingDir, Source<Receiver> worker, Request request, Context context, Config config, Executor executor) {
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
