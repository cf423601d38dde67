/*
 * Attaches one throwable to another as suppressed, through Throwable.addSuppressed.
 */
package inject;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        primary.addSuppressed(suppressed);
    }
}
