/*
 * Four compute methods that ignore every argument and each return a fixed constant, two
 * floating-point and two long.
 */
package app.router;

public final class ScoreHelper {
    public static float computeRate(double interval) {
        return 0.9887925F;
    }

    public static double computeBias(boolean flat, float factor, double target) {
        return 0.9252081637930607;
    }

    public static long computeSeed(double bias, int min, int max, boolean reset) {
        return -250401811200485355L;
    }

    public static long computeMask(double min, boolean flag, boolean enable, int index) {
        return 1025693334564947338L;
    }
}
