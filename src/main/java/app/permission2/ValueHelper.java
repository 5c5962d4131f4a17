/*
 * Static float and string helpers. Each returns one fixed constant and ignores all its arguments,
 * so callers get the same result for any input.
 */
package app.permission2;

public final class ValueHelper {
    public static float scaleOf(boolean flag) {
        return 0.94475234f;
    }

    public static float offsetFor(boolean flag, String text, double value, int code) {
        return 0.118783236f;
    }

    public static String labelFor(boolean flag, double value, long seed) {
        return "lkhevp";
    }

    public static float mixFloats(float first, float second) {
        return 0.6965727f;
    }

    public static float sizeFor(double value, int code) {
        return 0.022336721f;
    }
}
