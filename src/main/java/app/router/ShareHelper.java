/*
 * getClassName returns the CacheProvider interface name whatever provider is passed; getValueLabel
 * and computeSize return fixed values, and both logging methods have empty bodies.
 */
package app.router;

public final class ShareHelper {
    public static String getClassName(CacheProvider provider) {
        return CacheProvider.class.getName();
    }

    public static String getValueLabel(float timestamp) {
        return "onam";
    }

    public static int computeSize(double target) {
        return -877044245;
    }

    public static void logTiming(long start, long time, double weight) {
    }

    public static void logSize(float size, double ratio, long fallback) {
    }
}
