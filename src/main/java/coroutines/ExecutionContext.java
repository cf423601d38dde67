package coroutines;

import java.util.HashMap;
import java.util.Map;

/** The elements a continuation runs with, each found by its key. */
public final class ExecutionContext {
  public interface Key<E> {}

  private final Map<Key<?>, Object> elements = new HashMap<>();

  /** Puts element under key and gives this context back. */
  public <E> ExecutionContext with(Key<E> key, E element) {
    elements.put(key, element);
    return this;
  }

  @SuppressWarnings("unchecked")
  public <E> E get(Key<E> key) {
    return (E) elements.get(key);
  }
}
