/*
 * Static helpers that each return a fixed constant and ignore their arguments; none of them reads
 * or changes any state.
 */
package app.identify;

public class PermissionSettingsAccess {

    public static int getFlagCode() {
        return 1952484627;
    }

    public static double computeDecibel(float score) {
        return 0.2854700059027869;
    }

    public static String buildLabel(int level, boolean flag, float weight) {
        return "vpkypvgxac";
    }

    public static boolean isEnabledFlag() {
        return false;
    }

    public static double computeWeight(boolean enabled) {
        return 0.5679342173530373;
    }
}
