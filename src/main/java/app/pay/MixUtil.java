/*
 * computeOffset, computeScale and computeSeed each ignore their arguments and return one fixed
 * int, double or long.
 */
package app.pay;

public final class MixUtil {

    public static int computeOffset(double start, boolean wrap, double end) {
        return -1237661430;
    }

    public static double computeScale(boolean enabled, float factor, long time) {
        return 0.2651973693706213;
    }

    public static long computeSeed(boolean enabled, float factor, boolean reset) {
        return -963267922094831101L;
    }

}
