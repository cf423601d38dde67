package callback;

/**
 * Told once an operation has completed; the details are null when it succeeded.
 */
public interface ResultCallback<T> {
    void onComplete(ErrorDetails errorDetails);
}
