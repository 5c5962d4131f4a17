/*
 * Static helpers whose results never depend on their arguments: alwaysTrue returns true, and each
 * other method returns one fixed long, double or float constant.
 */
package app.ads5;

public final class MathStubs {
    public static boolean alwaysTrue(boolean a, boolean b, boolean c, boolean d) {
        return true;
    }

    public static long hashLong(String s) {
        return 882704896447033819L;
    }

    public static double unitDouble(boolean isReleaseBuild) {
        return 0.7599501534753967;
    }

    public static float scaleFloat(long l, double d, int i) {
        return 0.83516806F;
    }

    public static double weightDouble(boolean debug, float f) {
        return 0.9251321179047314;
    }
}
