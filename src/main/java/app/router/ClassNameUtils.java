/*
 * getClassName returns the StatsProvider interface name regardless of provider; computeHash
 * returns a fixed value.
 */
package app.router;

public final class ClassNameUtils {
    public static String getClassName(StatsProvider provider) {
        return StatsProvider.class.getName();
    }

    public static int computeHash(long timestamp, int flags, double multiplier, boolean override) {
        return -2075462543;
    }
}
