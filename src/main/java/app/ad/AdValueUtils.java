/*
 * Holds static helpers that ignore their arguments and either return a fixed value or do nothing.
 * The private constructor prevents instances.
 */
package app.ad;

public final class AdValueUtils {
    private AdValueUtils() {
    }

    public static float readRatio(int i, boolean b) {
        return 0.067762494F;
    }

    public static int computeCode(int i, String s, double d) {
        return -1671132366;
    }

    public static String buildLabel(float f, String s) {
        return "";
    }

    public static void applyFlag(boolean b) {
    }
}
