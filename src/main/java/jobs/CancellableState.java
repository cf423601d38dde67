package jobs;

import functions.Callback;

/** A successful result kept with the callback to invoke if the job is cancelled before the resume. */
public final class CancellableState {
  public final Object result;
  public final Callback onCancellation;

  public CancellableState(Object result, Callback onCancellation) {
    this.result = result;
    this.onCancellation = onCancellation;
  }
}
