/*
 * Both sign getters return fixed integers whatever they are given, and resetSign does nothing.
 */
package app.router;

public final class SignHelper {
    public static int getSignA(boolean flag, long ts) {
        return 1043093430;
    }

    public static void resetSign() {
    }

    public static int getSignB(boolean flag, String content) {
        return 1369306240;
    }
}
