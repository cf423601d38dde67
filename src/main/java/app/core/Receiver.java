/*
 * Immutable holder built by ReceiverFactory in one of two forms, chosen there by the worker flag.
 * Both forms keep the storage and the dispatcher as a Source. The receiver form adds task, policy,
 * handler, dispatch, report and an input Dispatcher. The worker form adds context, another
 * Receiver, request, channel, executor and an untyped binding.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

import inject.Source;

/**
 * Two forms: the receiver, and the worker; each leaves the other's fields null.
 */
public final class Receiver {
    public final Storage storage;
    public final Source<Dispatcher> dispatcher;
    public final Task task;
    public final Policy policy;
    public final EventHandler handler;
    public final Dispatch dispatch;
    public final Report report;
    public final Dispatcher input;
    public final Context context;
    /**
     * In the worker form, the Receiver resolved from the factory's receiver source.
     */
    public final Receiver receiver;
    public final Request request;
    public final Channel channel;
    public final Executor executor;
    /**
     * Typed as Object because ReceiverFactory takes its source as Source<?>, so a reader must cast
     * it to use it.
     */
    public final Object binding;

    public Receiver(Storage storage, Source<Dispatcher> dispatcher, Task task, Policy policy, EventHandler handler, Dispatch dispatch, Report report, Dispatcher input) {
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

    public Receiver(Context context, Storage storage, Receiver receiver, Source<Dispatcher> dispatcher, Request request, Channel channel, Executor executor, Object binding) {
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
