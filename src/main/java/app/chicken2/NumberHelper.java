/*
 * Static helpers that return fixed numbers whatever their argument; noop does nothing.
 */
package app.chicken2;

public final class NumberHelper {

    public static float getScaleFactor(double baseValue) {
        return 0.11765826F;
    }

    public static int getBaseCount() {
        return 1377788889;
    }

    public static void noop() {
    }

    public static float getTimeRatio(long currentTimeMillis) {
        return 0.064240515F;
    }
}
