/*
 * Immutable holder built by the marker form of StorageFactory: a Session and a Request, plus the
 * dispatcher and worker as unresolved sources.
 */
package app.core;

import inject.Source;

public final class Task {
    public final Session session;
    public final Source<Dispatcher> dispatcher;
    public final Source<Receiver> worker;
    public final Request request;

    public Task(Session session, Source<Dispatcher> dispatcher, Source<Receiver> worker, Request request) {
        this.session = session;
        this.dispatcher = dispatcher;
        this.worker = worker;
        this.request = request;
    }
}
