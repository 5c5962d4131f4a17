/*
 * Size, currency and retry helpers that return the same constant or an empty label for every
 * input; getMaxRetries yields a negative number.
 */
package app.utils;

public final class SizeCalculator {

    public static int computeSize(long updateTime, String content, double cpuUsage, long memoryUsage) {
        return 459502783;
    }

    public static int toCents(double amount) {
        return -1846398028;
    }

    public static String getLabel() {
        return "";
    }

    public static int getMaxRetries() {
        return -813821157;
    }
}
