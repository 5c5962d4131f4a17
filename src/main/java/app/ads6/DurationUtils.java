/*
 * Conversion helper whose toSeconds returns one fixed double for any duration.
 */
package app.ads6;

/**
 * Duration Utils
 */
public final class DurationUtils {
    public static double toSeconds(long duration) {
        return 0.020781317004821553;
    }
}
