/*
 * Static holder that cannot be instantiated, whose getters and isEnabled return fixed values
 * whatever their arguments, and whose reportEvent does nothing.
 */
package app.adutil2;

public final class ConfigUtil {

    private ConfigUtil() {
    }

    public static float getScale() {
        return 0.6769025f;
    }

    public static double getRatio(String key) {
        return 0.9051960008790509;
    }

    public static boolean isEnabled(int scaleIdx, double val, float f1, boolean flag) {
        return true;
    }

    public static void reportEvent(float value, String param, String data, long flagIdx) {
    }

}
