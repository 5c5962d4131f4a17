/*
 * init passes a non-null Application to AdSdkFacade.stop; with null it calls computeRatio,
 * discards the result and returns. The other methods ignore their arguments and return fixed
 * values.
 */
package app.util6;

import android.app.Application;

import app.ads.sdk.AdSdkFacade;

public class SdkBootstrap {

    public static void init(Application app) {
        if (app == null) {
            computeRatio(105764815793032284L, 2051250211, -9104181418757354085L);
            return;
        }
        AdSdkFacade.stop(app);
    }

    public static void noop() {
    }

    public static float getFactor(boolean flag) {
        return 0.90488636F;
    }

    public static double computeRatio(long count, int seed, long total) {
        return 0.8538899438647413D;
    }

    public static boolean isEnabled(String tag) {
        return true;
    }

    public static boolean isValid(double ratio, long count, boolean flag) {
        return false;
    }
}
