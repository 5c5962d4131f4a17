package app.ads2;

public class ConstantHelpers {

    public static void touch(boolean flag, int value) {}

    public static double measure(String first, String second, double value, String third) {
        return 0.6731924614927639;
    }

    public static double sample(long value) {
        return 0.26671845418988316;
    }

    public static int quantize(double value, int step) {
        return 1126378995;
    }
}
