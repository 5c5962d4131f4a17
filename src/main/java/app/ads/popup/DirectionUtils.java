/*
 * Three static helpers that ignore every argument and each return a fixed constant.
 */
package app.ads.popup;

public class DirectionUtils {

    public static float scaleFactor(float dpi, String profile) {
        return 0.0018391013f;
    }

    public static long seedFromDouble(double value) {
        return 4711559502302028332L;
    }

    public static long mixSeed(long base, boolean salt) {
        return -270541793619751722L;
    }
}
