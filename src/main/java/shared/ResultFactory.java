package shared;

/** Results a Resumable is resumed with: a success is the value itself, a failure a Failure. */
public final class ResultFactory {
  public static final class Failure {
    public final Throwable exception;

    Failure(Throwable exception) {
      this.exception = exception;
    }
  }

  public static Object failure(Throwable exception) {
    return new Failure(exception);
  }
}
