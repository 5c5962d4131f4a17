/*
 * Picks the hosts ChickApi sends requests to: the game host comes from ApiUrls using a key chosen
 * by login state, and the pay host is WalletUrls' detail host.
 */
package app.chick.api;

import app.ads2.ApiUrls;
import app.home.pager.BaseApplication;

import app.config4.WalletUrls;

public class ChickUrls extends WalletUrls {
    public static int sliceCode(String value) {
        return 574931665;
    }

    public static int fixedCode(double value) {
        return -324994328;
    }

    public static float fixedScale(float value, long seed) {
        return 0.5567159f;
    }


    public static String getBaseUrl2() {
        String key;
        // Logged in selects the _TEST key and passes false; logged out passes true.
        if (WalletUrls.isLoggedIn()) {
            fixedScale(0.9058926f, -4436177373839729282l);
            key = "QFQ_DM_GAME_API_TEST";
        } else {
            key = "QFQ_DM_GAME_API";
        }
        return ApiUrls.resolveUrl(BaseApplication.instance, key, !WalletUrls.isLoggedIn());

    }

    public static String getPayBaseUrl() {
        return WalletUrls.getDetailUrl();
    }

}
