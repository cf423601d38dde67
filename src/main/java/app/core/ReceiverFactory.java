/*
 * A Source that builds a new Receiver on every get. The worker flag set by the constructor decides
 * which Receiver constructor runs and which sources are read. Only the sources of the chosen form
 * are non-null, so get reads no null field as long as the constructor's arguments were non-null.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

import inject.Source;

/**
 * Both forms build a Receiver: the eight-source form the receiver binding, the nine-argument form
 * the worker. The dispatcher is handed on as its source (the delegate), not resolved.
 */
public final class ReceiverFactory implements Source<Receiver> {
    public final Source<Storage> storage;
    public final Source<Dispatcher> dispatcher;
    public final Source<Task> task;
    public final Source<Policy> policy;
    public final Source<EventHandler> handler;
    public final Source<Dispatch> dispatch;
    public final Source<Report> report;
    public final Source<Dispatcher> input;
    public final Source<Context> context;
    public final Source<Receiver> receiver;
    public final Source<Request> request;
    public final Source<Channel> channel;
    public final Source<Executor> executor;
    /**
     * Wildcard typed, so a source of any type may be given and its value is stored in the Receiver
     * as Object.
     */
    public final Source<?> binding;
    /**
     * False for the eight-source constructor, true for the marker one.
     */
    public final boolean worker;

    @Override
    public final Receiver get() {
        if (worker) {
            // The worker form resolves its receiver source, so building a worker also builds a
            // Receiver through that source; the dispatcher source alone is passed on unresolved.
            return new Receiver(context.get(), storage.get(), receiver.get(), dispatcher, request.get(), channel.get(), executor.get(), binding.get());
        }
        // The input source is also a Source<Dispatcher> but, unlike dispatcher, it is resolved
        // here and stored as a built Dispatcher.
        return new Receiver(storage.get(), dispatcher, task.get(), policy.get(), handler.get(), dispatch.get(), report.get(), input.get());
    }

    public ReceiverFactory(Source<Storage> storage, Source<Dispatcher> dispatcher, Source<Task> task, Source<Policy> policy, Source<EventHandler> handler, Source<Dispatch> dispatch, Source<Report> report, Source<Dispatcher> input) {
        this.worker = false;
        this.storage = storage;
        this.dispatcher = dispatcher;
        this.task = task;
        this.policy = policy;
        this.handler = handler;
        this.dispatch = dispatch;
        this.report = report;
        this.input = input;
        this.context = null;
        this.receiver = null;
        this.request = null;
        this.channel = null;
        this.executor = null;
        this.binding = null;
    }

    /**
     * The null char[] only selects this constructor.
     */
    public ReceiverFactory(Source<Context> context, Source<Storage> storage, Source<Receiver> receiver, Source<Dispatcher> dispatcher, Source<Request> request, Source<Channel> channel, Source<Executor> executor, Source<?> binding, char[] marker) {
        this.worker = true;
        this.context = context;
        this.storage = storage;
        this.receiver = receiver;
        this.dispatcher = dispatcher;
        this.request = request;
        this.channel = channel;
        this.executor = executor;
        this.binding = binding;
        this.task = null;
        this.policy = null;
        this.handler = null;
        this.dispatch = null;
        this.report = null;
        this.input = null;
    }
}
