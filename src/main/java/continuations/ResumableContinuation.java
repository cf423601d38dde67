package continuations;

import coroutines.ExecutionContext;
import coroutines.Resumable;

import java.util.concurrent.CancellationException;

import jobs.CancellableState;
import jobs.ContextUpdates;
import jobs.EventQueue;
import jobs.EventQueues;
import jobs.Task;
import jobs.UndispatchedMarker;

import shared.ResultFactory;

/**
 * Resumes delegate through dispatcher. As a Runnable (dispatched or queued) it resumes the
 * delegate with pendingState; in resumeMode 1 (cancellable) an inactive job turns that into its
 * cancellation, in mode 0 the state is delivered as it is.
 */
public final class ResumableContinuation implements Runnable, Resumable {
  public final Dispatcher dispatcher;
  public final Resumable delegate;
  /** The element installed on the thread while the delegate resumes (null for none). */
  public final Object countOrElement;
  public Object pendingState;
  public int resumeMode;

  public ResumableContinuation(Dispatcher dispatcher, Resumable delegate, Object countOrElement) {
    this.dispatcher = dispatcher;
    this.delegate = delegate;
    this.countOrElement = countOrElement;
  }

  @Override
  public ExecutionContext getContext() {
    return delegate.getContext();
  }

  /** Dispatches the resume when needed; otherwise queues it on this thread's loop, running the loop if idle. */
  @Override
  public void resumeWith(Object result) {
    pendingState = result;
    resumeMode = 0;
    if (dispatcher.isDispatchNeeded(getContext())) {
      dispatcher.dispatch(getContext(), this);
      return;
    }
    EventQueue eventQueue = EventQueues.current();
    eventQueue.enqueue(this);
    if (!eventQueue.isLoopActive()) {
      eventQueue.incrementUse(true);
      try {
        while (eventQueue.processNext()) {}
      } finally {
        eventQueue.decrementUse();
      }
    }
  }

  @Override
  public void run() {
    Object state = pendingState;
    pendingState = null;
    ExecutionContext context = delegate.getContext();
    Object oldValue = ThreadContexts.update(context, countOrElement);
    UndispatchedMarker uCont = oldValue != ThreadContexts.EMPTY
        ? ContextUpdates.prepareUndispatched(delegate, context, oldValue) : null;
    try {
      Task job = resumeMode == 1 ? context.get(Task.Key.INSTANCE) : null;
      if (job != null && !job.isActive()) {
        CancellationException cause = job.cancellationException();
        if (state instanceof CancellableState) {
          ((CancellableState) state).onCancellation.invoke(cause);
        }
        delegate.resumeWith(ResultFactory.failure(cause));
      } else {
        delegate.resumeWith(state instanceof CancellableState ? ((CancellableState) state).result : state);
      }
    } finally {
      if (uCont == null || uCont.shouldRestore()) {
        ThreadContexts.restore(context, oldValue);
      }
    }
  }

  /** A failure inside the resume machinery: thrown on to the resumer, with finallyException suppressed. */
  public void handleFailure(Throwable exception, Throwable finallyException) {
    IllegalStateException failure =
        new IllegalStateException("Failure while resuming " + delegate, exception);
    if (finallyException != null) {
      failure.addSuppressed(finallyException);
    }
    throw failure;
  }
}
