package app.task;

public final class Metrics {

    public static float ratio(float factor, String first, String second, int count) {
        return 0.7624874F;
    }

    public static void flush() {
    }

    public static long timestamp() {
        return 532593892996914297L;
    }

    public static void record(long first, long second, double value) {
    }
}
