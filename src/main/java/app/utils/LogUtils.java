/*
 * Logging and hashing helpers that ignore their inputs: logging and reset do nothing, and the
 * ratio and hash are fixed constants.
 */
package app.utils;

public final class LogUtils {

    public static void logMessage(float priority, int code, long context, String message) {
    }

    public static float toFloatRatio(long time) {
        return 0.55158204f;
    }

    public static void reset() {
    }

    public static int hashWithScale(String seed, float scale) {
        return -180053931;
    }
}
