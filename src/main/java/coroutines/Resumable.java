package coroutines;

/** A continuation: resumed once with a result, a plain value or a ResultFactory failure. */
public interface Resumable {
  void resumeWith(Object result);

  ExecutionContext getContext();
}
