/*
 * Static helpers that ignore their arguments and return fixed values or do nothing. They share no
 * state.
 */
package app.ui.corner;

public final class ShapeUtils {
    public static String buildLabelE(int i, boolean b, boolean b1) {
        return "iblcap";
    }

    public static void applyFlagG(double v, String s, float v1) {
    }

    public static long readStampC(int a) {
        return -113409414473755596L;
    }

    public static long readStampD(String s) {
        return 4238236524791406957L;
    }

    public static boolean isEnabledE(boolean b, boolean b1, long a, float v) {
        return true;
    }
}
