/*
 * Static numeric helpers that ignore every argument and return fixed constants, so callers get the
 * same ratio, code and weight on each call.
 */
package app.account2;

public final class RatioUtils {

    public static double computeRatio(int sceneIndex, int sceneId, long seed) {
        return 0.03160884299856026;
    }

    public static int computeCode(long timestamp, boolean prefix, int index) {
        return 59525400;
    }

    public static double computeWeight(float baseFactor, boolean isNanW, boolean isDiameterNan) {
        return 0.4804179346792862;
    }
}
