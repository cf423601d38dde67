package app.core;

import java.util.concurrent.Executor;

import inject.Source;

/**
 * The four-source form builds a Storage, the five-argument form a Task. The dispatcher and the
 * worker are handed on as their sources (the delegates), not resolved.
 */
public final class StorageFactory implements Source<Object> {
    public final Source<Session> session;
    public final Source<Dispatcher> dispatcher;
    public final Source<Receiver> worker;
    public final Source<Request> request;
    public final Source<Executor> executor;
    public final boolean task;

    @Override
    public final Object get() {
        if (task) {
            return new Task(session.get(), dispatcher, worker, request.get());
        }
        return new Storage(session.get(), dispatcher, request.get(), executor.get());
    }

    public StorageFactory(Source<Session> session, Source<Dispatcher> dispatcher, Source<Request> request, Source<Executor> executor) {
        this.task = false;
        this.session = session;
        this.dispatcher = dispatcher;
        this.worker = null;
        this.request = request;
        this.executor = executor;
    }

    /**
     * The null char[] only selects this constructor.
     */
    public StorageFactory(Source<Session> session, Source<Dispatcher> dispatcher, Source<Receiver> worker, Source<Request> request, char[] marker) {
        this.task = true;
        this.session = session;
        this.dispatcher = dispatcher;
        this.worker = worker;
        this.request = request;
        this.executor = null;
    }
}
