/*
 * Each of the three static helpers ignores its arguments and returns one fixed constant: an int, a
 * double or a long.
 */
package app.pay;

public final class MathUtil {

    public static int computeCode(boolean enabled, float weight, boolean strict) {
        return 1026334119;
    }

    public static double computeRatio(double base, boolean round, double scale, int steps) {
        return 0.9513841768867509;
    }

    public static long computeId(double seed, String prefix, String suffix, boolean unique) {
        return -69530215178265298L;
    }

}
