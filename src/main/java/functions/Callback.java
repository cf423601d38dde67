package functions;

/** Called with the cause when the work it was given with is cancelled. */
public interface Callback {
  void invoke(Throwable cause);
}
