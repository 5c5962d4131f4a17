/*
 * Static getters that ignore their arguments and each return a fixed number: two floats and two
 * ints.
 */
package app.select.picker;

public final class SelectConstants {
    public static float getScaleFactor() {
        return 0.037300944F;
    }

    public static int getSelectLimit(long seed, String mode, boolean strict) {
        return -2089132446;
    }

    public static float getAlphaRatio(boolean enabled) {
        return 0.9916665F;
    }

    public static int getMaxCount() {
        return 869312531;
    }
}
