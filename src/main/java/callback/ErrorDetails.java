package callback;

/**
 * What a ResultCallback is told of an operation that completed with an error.
 */
public final class ErrorDetails {
}
