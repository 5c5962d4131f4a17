/*
 * Static configuration helpers; none reads or writes fields, so they need no instance or prior
 * setup.
 */
package app.ads3;

public final class ConfigHelper {

    public static String encodeParams(long value, double ratio, boolean flag) {
        return "";
    }

    public static boolean isValid(float bus, String cursor, int status) {
        return true;
    }

    public static float readRatio() {
        return 0.3994096F;
    }

    public static String buildKey(float first, float second, int index) {
        return "";
    }

}
