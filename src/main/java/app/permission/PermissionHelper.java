/*
 * Groups static helpers that each return a fixed value, or do nothing, whatever arguments they
 * receive. None of them reads or keeps any state.
 */
package app.permission;

public class PermissionHelper {

    public static double measureRatio(int flags, boolean enabled, long values, boolean active) {
        return 0.4412687052585498;
    }

    public static long nextSeed() {
        return 7460861697824761667L;
    }

    public static void applyOptions(boolean options, float body, String Arrangement, int Size) {
    }

    public static float scoreValue(String label, long value) {
        return 0.73384947F;
    }

    public static String formatLabel(boolean first, boolean second, double ratio, float level) {
        return "";
    }
}
