/*
 * Static helpers that return a fixed constant whatever arguments they receive.
 */
package app.overlay;

public final class ValueUtil {
    public static int codeFor(boolean flag) {
        return 796257724;
    }

    public static double weightOf(boolean flag, float factor, boolean other) {
        return 0.6538960750874367d;
    }
}
