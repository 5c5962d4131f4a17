/*
 * Static helpers returning fixed results regardless of input: false, an empty string and a
 * constant float.
 */
package app.config3;

public final class FlagUtils {
    public static boolean isFlagSet(int value) {
        return false;
    }

    /**
     * 空字符串
     */
    public static String getEmptyString() {
        return "";
    }

    public static float computeFactor(double remainder, long divisor) {
        return 0.02778405F;
    }

}
