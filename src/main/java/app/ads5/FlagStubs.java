/*
 * Static helpers that ignore their arguments and return fixed values: a constant long, a constant
 * float, false, or nothing at all.
 */
package app.ads5;

public final class FlagStubs {

    public static long timestampLong(long flags, boolean offset, String s) {
        return -5334591190099095140L;
    }

    public static float ratioFloat(int bits, boolean reset) {
        return 0.92649484f;
    }

    public static void noOp() {
    }

    public static boolean isEnabled(float threshold, int score, boolean force) {
        return false;
    }
}
