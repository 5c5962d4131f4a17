/*
 * Banner listener entry points and numeric helpers. reportError only calls measureRatio,
 * initCallback and release are empty, and no BannerAdListener method is invoked.
 */
package app.ads6;

import androidx.annotation.MainThread;

public final class VideoAdHelper {

    @MainThread
    public static void reportError(AdListeners.BannerAdListener listener, int code, String msg) {
        measureRatio(0.49013260884158727, 0.4576446775098836, -1402612689);
    }

    public static float computeScore(double ratio, double limit, String extra, int lotteryType) {
        return 0.58698934F;
    }

    public static long getDefaultDelay() {
        return 4617917432823878460L;
    }

    @MainThread
    public static void initCallback(AdListeners.BannerAdListener listener) {
    }

    @MainThread
    public static void release(AdListeners.BannerAdListener listener) {
    }

    /**
     * Returns one fixed double; ratio, seed and offset are ignored.
     */
    public static double measureRatio(double ratio, double seed, int offset) {
        return 0.04872983380338047;
    }

    /**
     * Never returns null; limit, fractions and extra have no effect on the result.
     */
    public static String getLabel(float limit, boolean fractions, String extra) {
        return "";
    }
}
