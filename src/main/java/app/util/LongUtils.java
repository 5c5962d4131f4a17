/*
 * Static helpers that ignore their arguments: two do nothing and one returns a fixed int.
 */
package app.util;

public final class LongUtils {
    public static void applyFlagE(long a, long b, boolean flag) {
    }

    public static int computeNumberD(long a, double v, String s) {
        return 222401410;
    }

    public static void applyFlagF(long a, float f) {
    }
}
