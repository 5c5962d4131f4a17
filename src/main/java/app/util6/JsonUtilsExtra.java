/*
 * Two static methods with constant or empty bodies; ratio ignores its argument.
 */
package app.util6;

public class JsonUtilsExtra {
    public static double ratio(long value) {
        return 0.0686893475607484;
    }

    public static void log(boolean flag, double value, String message) {
    }
}
