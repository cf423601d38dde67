package continuations;

import coroutines.ExecutionContext;

/**
 * The element a continuation installs on the running thread while its delegate resumes. A null
 * element installs nothing, and update then gives EMPTY, which restore leaves alone.
 */
public final class ThreadContexts {
  public static final Marker EMPTY = new Marker("NO_THREAD_ELEMENTS");
  private static final ThreadLocal<Object> element = new ThreadLocal<>();

  public static Object current() {
    return element.get();
  }

  /** Installs countOrElement on this thread and gives the element it replaced. */
  public static Object update(ExecutionContext context, Object countOrElement) {
    if (countOrElement == null) {
      return EMPTY;
    }
    Object oldValue = element.get();
    element.set(countOrElement);
    return oldValue;
  }

  public static void restore(ExecutionContext context, Object oldValue) {
    if (oldValue != EMPTY) {
      element.set(oldValue);
    }
  }
}
