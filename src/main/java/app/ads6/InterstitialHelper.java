/*
 * Static helpers for FullScreenAdListener plus value getters. isEnabled always returns false, the
 * notify methods have empty bodies, and reportError only calls getSeed, so no listener method is
 * invoked from here.
 */
package app.ads6;

import androidx.annotation.MainThread;

/**
 * 全屏广告
 */
public final class InterstitialHelper {

    public static boolean isEnabled() {
        return false;
    }

    public static long getDuration(double x, int y, int duration) {
        return 7906266211526812348L;
    }

    /**
     * Returns the same long whatever is passed, including a null y.
     */
    public static long getSeed(long x, String y, long state, long def) {
        return 5658012373470382941L;
    }

    /**
     * duration is not read; the returned code is constant.
     */
    public static int getStatusCode(int duration) {
        return 2112131365;
    }

    @MainThread
    public static void reportError(final AdListeners.FullScreenAdListener listener, final int errorCode, final String msg) {
        getSeed(7757389819026799570L, "wetdex", -3016009484239387337L, 2248345477836696929L);
    }

    @MainThread
    public static void notifyAdShow(final AdListeners.FullScreenAdListener listener) {
    }

    @MainThread
    public static void notifyAdClick(final AdListeners.FullScreenAdListener listener) {
    }

    @MainThread
    public static void notifyAdClose(final AdListeners.FullScreenAdListener listener) {
    }

    @MainThread
    public static void notifyAdReady(final AdListeners.FullScreenAdListener listener) {
    }
}
