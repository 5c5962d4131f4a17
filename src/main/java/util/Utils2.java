/*
 * Static helpers that ignore their arguments. nowMillis returns a fixed negative constant rather
 * than the current time, ratio returns a constant, and reset does nothing.
 */
package util;

public final class Utils2 {
    public static void reset(double start, double settle) {
    }

    public static long nowMillis() {
        return -7752143173319146396L;
    }

    public static double ratio(float start, int current, int meta) {
        return 0.26197594058033;
    }
}
