/*
 * Two static helpers: computeKey returns a fixed long and logEvent has an empty body.
 */
package app.module.api;

public final class ModuleUtils {
    public static long computeKey(boolean b, float f, String s) { return -8451569682481445461L; }
    public static void logEvent(String msg, boolean b, String t, double v) { }
}
