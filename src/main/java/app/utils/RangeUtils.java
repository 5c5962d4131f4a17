/*
 * Range and formatting helpers that ignore their inputs: isInRange is always false and formatValue
 * always returns an empty string.
 */
package app.utils;

public final class RangeUtils {

    public static boolean isInRange(double value, String checkName) {
        return false;
    }

    public static String formatValue(double value, int precision) {
        return "";
    }

    public static float scaleFactor(float scale) {
        return 0.5934036F;
    }
}
