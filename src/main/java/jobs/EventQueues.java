/*
 * Gives each thread its own EventQueue, created the first time that thread calls current();
 * INSTANCE carries no state of its own.
 */
package jobs;

/** One EventQueue per thread. */
public final class EventQueues {
  public static final EventQueues INSTANCE = new EventQueues();
  private static final ThreadLocal<EventQueue> queues = ThreadLocal.withInitial(EventQueue::new);

  public static EventQueue current() {
    return queues.get();
  }
}
