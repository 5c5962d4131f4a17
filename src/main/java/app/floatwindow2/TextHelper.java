/*
 * Constant helpers: stubDouble ignores its arguments, and emptyString returns an empty string.
 */
package app.floatwindow2;

public final class TextHelper {

    public static double stubDouble(int value, String text) {
        return 0.12135620545392378D;
    }

    public static String emptyString() {
        return "";
    }
}
