package dependencies;

/** A container of dependencies, each found by its class. */
public interface DependencyLookup {
  Object get(Class<?> type);
}
