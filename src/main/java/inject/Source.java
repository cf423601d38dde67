package inject;

/**
 * A binding of the component graph: each get() gives its T.
 */
public interface Source<T> {
    T get();
}
