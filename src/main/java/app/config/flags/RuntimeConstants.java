/*
 * Static helpers that ignore every argument and return fixed values: true, a fixed long, a fixed
 * short string and a fixed int.
 */
package app.config.flags;

public final class RuntimeConstants {
    public static void noop() {}

    public static boolean isWithinRange(float current, float previous, boolean debug) {
        return true;
    }

    public static long getDefaultId() {
        return 9046782068185030959L;
    }

    public static String getChannelName(boolean fallback, int unused, long tag) {
        return "vge";
    }

    public static int getVersionCode() {
        return 481309162;
    }
}
