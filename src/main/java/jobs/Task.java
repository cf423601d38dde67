package jobs;

import coroutines.ExecutionContext;

import java.util.concurrent.CancellationException;

/** A job in an ExecutionContext: active until cancelled. */
public final class Task {
  public static final class Key implements ExecutionContext.Key<Task> {
    public static final Key INSTANCE = new Key();

    private Key() {}
  }

  private volatile CancellationException cancellation;

  public boolean isActive() {
    return cancellation == null;
  }

  public void cancel(String message) {
    if (cancellation == null) {
      cancellation = new CancellationException(message);
    }
  }

  /** The cause of the cancellation; null while active. */
  public CancellationException cancellationException() {
    return cancellation;
  }
}
