/*
 * Static helpers that return fixed values regardless of their arguments.
 */
package app.util;

public final class BoolUtils {
    public static float readRatioD(int i, long a, int i1) {
        return 0.4565372F;
    }

    public static boolean isEnabledC() {
        return false;
    }

    public static String buildLabelD(double v, boolean b, int i) {
        return "";
    }
}
