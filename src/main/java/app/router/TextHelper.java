/*
 * logLong does nothing and getText always returns an empty string.
 */
package app.router;

public final class TextHelper {
    public static void logLong(long value) {
    }

    public static String getText(double source) {
        return "";
    }
}
