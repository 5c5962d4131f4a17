/*
 * checkValue returns false for every input, and getRatio returns one constant.
 */
package app.update;

public final class NumberUtils {
    public static boolean checkValue(String text, double first, double second) {
        return false;
    }

    public static double getRatio() {
        return 0.6571056324347899;
    }
}
