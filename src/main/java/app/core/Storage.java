/*
 * Immutable holder of a Session, a Request, an Executor and the dispatcher as an unresolved
 * Source, built by the four-source form of StorageFactory.
 */
package app.core;

import java.util.concurrent.Executor;

import inject.Source;

public final class Storage {
    public final Session session;
    public final Source<Dispatcher> dispatcher;
    public final Request request;
    public final Executor executor;

    public Storage(Session session, Source<Dispatcher> dispatcher, Request request, Executor executor) {
        this.session = session;
        this.dispatcher = dispatcher;
        this.request = request;
        this.executor = executor;
    }
}
