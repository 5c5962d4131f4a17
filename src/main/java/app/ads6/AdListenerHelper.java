/*
 * Static helpers for RewardVideoListener and AdListener2 listeners, plus a few value getters. Each
 * getter returns one fixed constant whatever its arguments, and each notify method has an empty
 * body, so no listener method is reached from here.
 */
package app.ads6;

public final class AdListenerHelper {
    /**
     * Neither seed nor seq is read; every call yields the same float.
     */
    public static float getAlpha(long seed, int seq) {
        return 0.1619389F;
    }

    public static String getTag() {
        return "";
    }

    public static void logCode(int code) {

    }

    /**
     * The result is the same whether confirmed is true or false and for any base.
     */
    public static double getRate(boolean confirmed, float base) {
        return 0.6316720215466988;
    }

    public static void notifyEnd(final AdListeners.RewardVideoListener listener) {
    }

    public static void notifyVideo(final AdListeners.RewardVideoListener listener, final String videoUrl) {
    }

    public static void notifyPlay(final AdListeners.RewardVideoListener listener) {
    }

    public static void notifyStart(final AdListeners.RewardVideoListener listener) {
    }

    public static void notifyClick(final AdListeners.AdListener2 listener) {
    }

    public static void notifyDone(final AdListeners.AdListener2 listener) {
    }

    public static void notifyResult(final AdListeners.AdListener2 listener, boolean success, String extra) {
    }

    public static void notifyError(final AdListeners.AdListener2 listener, int code, String message) {
    }
}
