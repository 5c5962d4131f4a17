/*
 * Two static switches: isEnabled returns true for any arguments, and apply does nothing.
 */
package app.coupon.timer;

public final class Switches {
    public static boolean isEnabled(boolean mark, String value, int raw) {
        return true;
    }

    public static void apply(int raw) {
    }

}
