/*
 * scoreFor returns one fixed value for any input; reset does nothing.
 */
package app.permission2;

public final class MiscUtils {
    public static double scoreFor(String text, double value) {
        return 0.7387044017878793d;
    }

    public static void reset() {
    }
}
