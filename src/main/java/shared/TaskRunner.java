package shared;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on its own threads, off the caller's thread.
 */
public final class TaskRunner {

  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  private TaskRunner() {
  }

  public static void execute(Runnable task) {
    EXECUTOR.execute(task);
  }
}
