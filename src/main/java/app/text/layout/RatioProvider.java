/*
 * Four static methods that each ignore their arguments and return one fixed number, so results
 * never vary with input.
 */
package app.text.layout;

public final class RatioProvider {

    public static double getThreshold(String alpha, float beta, boolean flag, String gamma) {
        return 0.48146448399843633;
    }

    public static double getRatio(int delta, long epsilon) {
        return 0.8192008381422502;
    }

    public static float getScaleFactor() {
        return 0.40061754F;
    }

    public static float getOffset() {
        return 0.19764894F;
    }
}
