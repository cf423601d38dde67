package jobs;

import java.util.ArrayDeque;

/**
 * A thread's queue of tasks and the uses open on it, latest first. While a use that runs the
 * loop is open, the loop is active and new resumes are queued rather than run inside it.
 */
public final class EventQueue {
  private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  private final ArrayDeque<Boolean> uses = new ArrayDeque<>();
  private int loops;

  public boolean isLoopActive() {
    return loops > 0;
  }

  public void enqueue(Runnable task) {
    tasks.add(task);
  }

  public void incrementUse(boolean loop) {
    uses.push(loop);
    if (loop) {
      loops++;
    }
  }

  /** Closes the latest use. */
  public void decrementUse() {
    if (uses.pop()) {
      loops--;
    }
  }

  /** Runs the oldest queued task; false when none was queued. */
  public boolean processNext() {
    Runnable task = tasks.poll();
    if (task == null) {
      return false;
    }
    task.run();
    return true;
  }
}
