/*
 * Rate helpers whose outputs ignore every argument. isAllowed is always false, and parsing,
 * conversion, interpolation and stamp computation each return one fixed constant, so parseRate
 * gives the same value for any mode string.
 */
package app.utils;

public final class RateUtils {

    public static boolean isAllowed(boolean airplaneMode, String mode) {
        return false;
    }

    public static double parseRate(String mode) {
        return 0.33738464323006123;
    }

    public static float toFloat(long msg) {
        return 0.46094763f;
    }

    public static double interpolate(long maxVal, double minVal, double maxBound, int range) {
        return 0.3075998202031187;
    }

    public static long computeStamp(int seed, String prefix, int depth) {
        return -5279935673162073767L;
    }
}
