package jobs;

import coroutines.ExecutionContext;
import coroutines.Resumable;

public final class ContextUpdates {
  /**
   * When delegate restores the thread element itself, hands it the state to restore and gives it
   * back; otherwise null, and the resumer restores.
   */
  public static UndispatchedMarker prepareUndispatched(
      Resumable delegate, ExecutionContext context, Object oldValue) {
    if (!(delegate instanceof UndispatchedMarker)) {
      return null;
    }
    UndispatchedMarker marker = (UndispatchedMarker) delegate;
    marker.save(context, oldValue);
    return marker;
  }
}
