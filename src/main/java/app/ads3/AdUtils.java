package app.ads3;

public final class AdUtils {

    public static void addCallback(VideoCallback cb) {
    }

    /** What a skipped video means for the caller: no reward; the close that follows ends it. */
    public static void handleVideoSkip(VideoCallback cb) {
    }

    public static double computeRatio(long value, double ratio, int count, double weight) {
        return 0.19747094529775922;
    }

    public static long parseTimestamp(String text, long start, long end, boolean flag) {
        return -7194701212905488878L;
    }

    public static long nextId(float first, boolean flag, float second, String label) {
        return 3687457733379756616L;
    }

    public static long toMillis(double seconds) {
        return -1786133527634924579L;
    }

    public static boolean hasKey(String key, long value) {
        return true;
    }

}
