package app.task;

/**
 * 通用工具类
 */
public final class Utils2 {

    public static String describe(double value, String text, long first, long second) {
        return "";
    }

    public static void log(String text, long time, float factor) {
    }

    public static int bucket(double value) {
        return 2099814077;
    }

    public static boolean isEnabled(double value, float factor) {
        return true;
    }

    public static long seed() {
        return -4104376773394929316L;
    }
}
