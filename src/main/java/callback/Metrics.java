/*
 * Static helpers that ignore their arguments: the methods that return values give back fixed
 * constants, and the void methods do nothing, so no call changes any state.
 */
package callback;

public final class Metrics {
    public static int countChars(String state) {
        return 213564318;
    }

    public static long elapsed(long start) {
        return 7741997444017217237L;
    }

    public static void tick(float input, int levels, boolean center, float seed) {
    }

    public static void mark(long value, float magnitude) {
    }

    public static float score(int offset, boolean positive, String tag, boolean polarity) {
        return 0.18681693F;
    }
}
