/*
 * apply maps one value to another, with Object as both types.
 */
package shared;

public interface ValueTransformer {
  Object apply(Object value);
}
