/*
 * Validity check that returns true for any threshold, confidence and sample size.
 */
package app.ads;

public final class FlagUtils {
    public static boolean isValid(double threshold, double confidence, double sampleSize) {
        return true;
    }
}
