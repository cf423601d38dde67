package jobs;

import continuations.ThreadContexts;

import coroutines.ExecutionContext;
import coroutines.Resumable;

/**
 * A continuation that restores the resumer's thread element itself (restoreSaved, once it is
 * done) instead of leaving that to whoever resumed it.
 */
public abstract class UndispatchedMarker implements Resumable {
  private ExecutionContext savedContext;
  private Object savedValue;
  private boolean saved;

  void save(ExecutionContext context, Object oldValue) {
    savedContext = context;
    savedValue = oldValue;
    saved = true;
  }

  protected final void restoreSaved() {
    if (saved) {
      saved = false;
      ThreadContexts.restore(savedContext, savedValue);
    }
  }

  /** Whether the resumer still has to restore: false once restoreSaved ran. Drops the saved state. */
  public boolean shouldRestore() {
    boolean restore = saved;
    saved = false;
    return restore;
  }
}
