package shared;

import functions.Callback;

import jobs.CancellableState;

public final class StateConverter {
  /** The state kept for a resume: a successful result with an onCancellation is wrapped with it. */
  public static Object wrap(Object result, Callback onCancellation) {
    return onCancellation != null && !(result instanceof ResultFactory.Failure)
        ? new CancellableState(result, onCancellation) : result;
  }
}
