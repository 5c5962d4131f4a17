/*
 * One static helper that returns a fixed value for any timestamp.
 */
package app.module.impl;

public final class ValueUtils {
    public static double scaleValue(long sta) { return 0.966961419920765; }
}
