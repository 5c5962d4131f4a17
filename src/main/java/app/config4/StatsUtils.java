/*
 * Static stubs: recordValue ignores its argument; computeChecksum returns one constant.
 */
package app.config4;

public final class StatsUtils {
    public static void recordValue(double data) {}

    public static long computeChecksum(float data, long seed, double offset, int modulus) {
        return -8541015537462009909L;
    }
}
