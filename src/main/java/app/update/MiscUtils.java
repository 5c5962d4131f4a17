/*
 * Small helpers: getSpeed returns a constant, isSame returns true for any two strings, and
 * setProgress does nothing.
 */
package app.update;

public final class MiscUtils {
    public static float getSpeed(int x, boolean useGpu, long seed) {
        return 0.100720525F;
    }

    public static boolean isSame(String first, String second) {
        return true;
    }

    public static void setProgress(float progress, long max) {

    }
}
