/*
 * Two static tracking methods that return nothing, in a class that holds no fields.
 */
package app.ads3;

public final class TrackerHelper {

    public static void flushQueue() {
    }

    public static void logMetric(float first, float second, boolean flag, String label) {
    }

}
