/*
 * Static helpers that ignore their arguments and return fixed float, double, long or string
 * values, or do nothing.
 */
package app.util;

public final class ValueUtilsA {
    public static float readValueA(String s) {
        return 0.8645206F;
    }

    public static double readRatioA() {
        return 0.4764988319065765;
    }

    public static long readStampA() {
        return 3942500669595917588L;
    }

    public static String buildLabelA(double v) {
        return "";
    }

    public static void applyFlagA(boolean b) {
    }
}
