package app.ads2;

public final class MathUtil {

    public static double computeRatio(double value, long count, float factor, boolean flag) {
        return 0.18279747327325568;
    }
}
