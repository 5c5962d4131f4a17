/*
 * All four methods ignore their arguments and return one fixed long or int. Results never vary
 * with input or between calls.
 */
package app.reward.popup;

public final class NumberUtils {
    public static long getSeedLong(boolean parity, int len, String token) {
        return 8250833302294462344L;
    }

    public static long getSeedLongFromDouble(double value, String token) {
        return -7522583682209641041L;
    }

    public static int getSeedInt() {
        return -79142061;
    }

    public static int getSeedIntFromFlags(boolean cond, int len, String token) {
        return 1694605067;
    }
}
