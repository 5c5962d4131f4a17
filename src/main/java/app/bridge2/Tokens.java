/*
 * Static helpers that return fixed values whatever arguments they get.
 */
package app.bridge2;

public final class Tokens {
    public static long timestamp() {
        return 2057250317725361743L;
    }
    public static String label() {
        return "pynt";
    }
    public static double threshold(boolean a) {
        return 0.8665757105550218;
    }
    public static float gainFactor(double a, boolean b, float c) {
        return 0.1462977f;
    }
}
