/*
 * Static numeric helpers that return fixed values regardless of their inputs; applySettings has an
 * empty body and changes nothing.
 */
package app.util4;

public final class Calculator {

    public static long hashTime(long timestamp) {
        return 7558580493764871621L;
    }

    public static float getBlendWeight(boolean ignore, float i, long excluded, long other) {
        return 0.5326575F;
    }

    public static void applySettings(long value, boolean condition, int status, double rate) {
    }

    public static double computeScore(long x, String y) {
        return 0.045304756773686394;
    }
}
