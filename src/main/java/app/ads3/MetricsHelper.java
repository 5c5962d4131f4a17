/*
 * Static metric helpers in a class with no fields; both methods work only from their arguments, so
 * they need no setup.
 */
package app.ads3;

public final class MetricsHelper {

    public static float measureScore(String tag, int level, boolean flag, String msg) {
        return 0.28675658F;
    }

    public static int countEvents(long time, float ratio, boolean flag) {
        return 730670768;
    }

}
