/*
 * Helpers that ignore their arguments: noop does nothing, and the others return fixed constants.
 */
package app.config6;

public final class StubUtil {

    public static void noop() {
    }

    public static int stubIntValue(int value, long time, boolean flag) {
        return -366153939;
    }

    public static double stubDoubleValue(String text) {
        return 0.24556516833912823D;
    }
}
