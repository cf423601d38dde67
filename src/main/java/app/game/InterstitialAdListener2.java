/*
 * Handles init and interstitial ad events and resumes cancellable continuations. Init failures go
 * to the static listener held by AdSignalsProvider, while success and interstitial events are only
 * logged. resumeCancellable picks one of three paths: dispatch through the continuation's
 * dispatcher, enqueue on this thread's running event queue, or resume right away. On that last
 * path it first checks whether the job was cancelled, and it keeps the queue's use count balanced.
 */
package app.game;

import com.seltatix.charactermod.AdsManager;

import continuations.Marker;
import continuations.ResumableContinuation;
import continuations.ThreadContexts;

import coroutines.ExecutionContext;
import coroutines.Resumable;

import functions.Callback;

import java.util.concurrent.CancellationException;

import jobs.CancellableState;
import jobs.ContextUpdates;
import jobs.EventQueue;
import jobs.EventQueues;
import jobs.Task;
import jobs.UndispatchedMarker;

import logs.AdLog;

import promote.InitCallback;
import promote.InitListener;
import promote.InterstitialListener;

import shared.ResultFactory;
import shared.StateConverter;

public final class InterstitialAdListener2 implements InitListener, InterstitialListener {
  public static final Marker UNDEFINED = new Marker("UNDEFINED");
  public static final Marker REUSABLE_CLAIMED = new Marker("REUSABLE_CLAIMED");

  @Override
  public void onInitializeFailed(String error) {
    // A null listener means nobody registered, so the error is dropped.
    InitCallback callback = AdSignalsProvider.listener;
    if (callback != null) {
      ((AdsManager.InitHandler) callback).onInitializeFailed(error);
    }
  }

  @Override
  public void onInitializeSuccess() {
    InitCallback callback = AdSignalsProvider.listener;
    // Success is logged only when a listener is set, and it is never forwarded to that listener.
    if (callback != null) {
      AdLog.log("AppPromote onInitializeSuccessful");
    }
  }

  @Override
  public void onInterstitialAdClicked() {
    AdLog.log("interstitialAd clicked.");
  }

  @Override
  public void onInterstitialAdClosed() {
    AdLog.log("interstitialAd closed.");
  }

  @Override
  public void onInterstitialAdFailedToLoad(String reason) {
    AdLog.log("Interstitial failed to load : " + reason);
  }

  @Override
  public void onInterstitialAdLoaded() {
    AdLog.log("interstitialAd loaded.");
  }

  /**
   * For a non-ResumableContinuation this is a plain resume; otherwise the result is wrapped with
   * onCancellation, so a cancellation can still reach that callback.
   */
  public static final void resumeCancellable(Resumable cont, Object result, Callback onCancellation) {
    if (cont instanceof ResumableContinuation) {
      Object takenState = StateConverter.wrap(result, onCancellation);
      ResumableContinuation content = (ResumableContinuation) cont;
      if (content.dispatcher.isDispatchNeeded(content.getContext())) {
        // The dispatched run reads pendingState and resumeMode, so both must be set before
        // dispatch.
        content.pendingState = takenState;
        content.resumeMode = 1;
        content.dispatcher.dispatch(content.getContext(), content);
      } else {
        EventQueue eventQueue = EventQueues.current();
        // A loop already running on this thread takes the continuation as a queued item, so it
        // runs after the current work instead of nesting inside it.
        if (eventQueue.isLoopActive()) {
          content.pendingState = takenState;
          content.resumeMode = 1;
          eventQueue.enqueue(content);
        } else {
          // Marks this call as a user of the queue; every exit path below calls decrementUse once.
          eventQueue.incrementUse(true);
          try {
            boolean rv;
            Task job = content.getContext().get(Task.Key.INSTANCE);
            // No job, or a job still active, means there is no cancellation, so rv stays false and
            // the result is delivered normally.
            if (job == null || job.isActive()) {
              rv = false;
            } else {
              CancellationException cause = job.cancellationException();
              // On cancellation the wrapped callback gets the job's cause before the continuation
              // resumes with that same failure.
              if (takenState instanceof CancellableState) {
                ((CancellableState) takenState).onCancellation.invoke(cause);
              }
              content.resumeWith(ResultFactory.failure(cause));
              rv = true;
            }
            if (!rv) {
              Resumable delegate = content.delegate;
              Object countOrElement = content.countOrElement;
              ExecutionContext context = delegate.getContext();
              // Context elements are installed just for the resume and restored in finally, unless
              // the undispatched marker reports that they should not be restored.
              Object oldValue = ThreadContexts.update(context, countOrElement);
              UndispatchedMarker uCont = oldValue != ThreadContexts.EMPTY
                  ? ContextUpdates.prepareUndispatched(delegate, context, oldValue) : null;
              try {
                delegate.resumeWith(result);
              } finally {
                if (uCont == null || uCont.shouldRestore()) {
                  ThreadContexts.restore(context, oldValue);
                }
              }
            }
            // Run the queued tasks until none is left
            while (eventQueue.processNext()) {}
          } catch (Throwable e) {
            try {
              // A failure while resuming or draining the queue goes to handleFailure; if that
              // throws too, the use count is decremented before the rethrow.
              content.handleFailure(e, null);
            } catch (Throwable th) {
              eventQueue.decrementUse();
              throw th;
            }
          }
          eventQueue.decrementUse();
        }
      }
    } else {
      cont.resumeWith(result);
    }
  }
}
