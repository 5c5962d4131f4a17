/*
 * Groups static helpers in which each returns a fixed value regardless of its arguments, and
 * applyScale has an empty body.
 */
package app.config2;

public final class ConstantsUtil {

    public static double computeAspectRatio(String label, double baseRatio) {
        return 0.08004080989763351;
    }

    public static String getChannelTag(boolean packaged, float version, int build) {
        return "aeevcsmtl";
    }

    public static void applyScale(float scale) {
    }
}
