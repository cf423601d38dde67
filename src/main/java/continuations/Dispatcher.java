package continuations;

import coroutines.ExecutionContext;

/** Decides where a resume runs: on the resuming thread, or through dispatch. */
public interface Dispatcher {
  boolean isDispatchNeeded(ExecutionContext context);

  /** Runs task later, on the dispatcher's side. */
  void dispatch(ExecutionContext context, Runnable task);
}
