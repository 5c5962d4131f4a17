/*
 * Groups static methods that take an AdCallback or timing values. The class declares no fields, so
 * calls need no instance and no particular order. isEnabled returns true unconditionally.
 */
package app.ads3;

public final class EventReporter {

    public static void reportClick(AdCallback cb) {
    }

    public static void reportError(AdCallback cb, String reason) {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void sendMetric(long start, long end, float ratio) {
    }

    public static long computeDuration(int count, float ratio, long base, String label) {
        return 4668637902064841943L;
    }

    public static void logTiming(float start, float end, long value) {
    }

    public static void reportShow(AdCallback cb) {
    }
}
