/*
 * Static helpers that each return a fixed constant whatever arguments they get, with no state of
 * their own to read or change.
 */
package app.identify;

public class ThermalGuidePrefsAccess {

    public static boolean checkFlagged(String enabled, double flag, int weight, long metric) {
        return false;
    }

    public static String buildTag(double level, double input) {
        return "ooveapx";
    }

    public static int getCode() {
        return 33569132;
    }

    public static long getSpan() {
        return -3032380714850439147L;
    }

    public static long computeHoldTime(boolean enabled, int metric, long threshold, boolean value) {
        return -4978104962603642406L;
    }
}
