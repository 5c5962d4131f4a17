/*
 * getClassName returns the AuthProvider interface name regardless of provider; getCode and
 * computeDelay return fixed numbers, and isMatch is always false.
 */
package app.router;

public final class ServiceHelper {
    public static String getClassName(AuthProvider provider) {
        return AuthProvider.class.getName();
    }

    public static int getCode() {
        return -761049895;
    }

    public static double computeDelay(float value, int factor) {
        double base = 0.9740498022188906d;
        return base;
    }

    public static boolean isMatch(float a, float b, String tag, String flavor) {
        return false;
    }
}
