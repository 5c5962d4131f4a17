/*
 * Static helpers that ignore their arguments and return a fixed string or double.
 */
package app.util;

public final class DoubleUtils {
    public static String buildLabelC(boolean b, boolean b1, boolean b2, long a) {
        return "";
    }

    public static double readRatioC() {
        return 0.11681103454605091;
    }

    public static double readValueC(long a, float v) {
        return 0.10738907887762106;
    }
}
