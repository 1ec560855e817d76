/*
 * Provides one static method that does nothing when called.
 */
package app.stub;

public final class NoOpUtils {
    public static void noop() {
    }
}
