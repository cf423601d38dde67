package components;

import dependencies.DependencyLookup;

/** Builds an instance from what the container holds. */
public interface InstanceCreator {
  Object createInstanceId(DependencyLookup container);
}
