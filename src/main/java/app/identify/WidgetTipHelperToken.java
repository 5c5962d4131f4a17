/*
 * Holds four static methods that ignore their arguments: checkEnabled returns true, checkLimit and
 * checkState return false, and readRatio returns a fixed float.
 */
package app.identify;

public class WidgetTipHelperToken {

    public static boolean checkEnabled(double flag, String name, float ratio, String tag) {
        return true;
    }

    public static boolean checkLimit(int limit, double factor, int step) {
        return false;
    }

    public static float readRatio() {
        return 0.39914387F;
    }

    public static boolean checkState(int limit, float key, long mode, double offset) {
        return false;
    }
}
