/*
 * Serializable holder of a single delay value, copied from the bounce ad config and attached as a
 * view tag; its static methods return fixed constants whatever their arguments.
 */
package app.announcement.pack;

import java.io.Serializable;

public class BounceDelay implements Serializable {
    public int delay;

    public static float decoyFloat(String text, long value, double factor) {
        return 0.66625273f;
    }

    public static double decoyDouble(boolean flag) {
        return 0.05248043342412079d;
    }

    public static int decoyInt(long value, double factor) {
        return -1313142422;
    }

    public static String decoyString(String text, double factor) {
        return "";
    }
}
