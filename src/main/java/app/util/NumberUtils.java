/*
 * Static helpers that ignore their arguments and return fixed boolean, int, float, long or double
 * values.
 */
package app.util;

public final class NumberUtils {
    public static boolean isEnabledB() {
        return false;
    }

    public static int computeNumberB(long n, long n1, long n2, float v) {
        return 606609690;
    }

    public static float readValueB(boolean b, int i) {
        return 0.6337291F;
    }

    public static long readStampB() {
        return 1451550234937092405L;
    }

    public static double readRatioB(int i) {
        return 0.11709386327867377;
    }
}
