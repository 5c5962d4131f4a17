/*
 * Builds the wallet-related URLs the app opens or calls, branching on the SDK session. When the
 * session is inactive, the home and page URLs come from ApiUrls fallbacks. Otherwise each comes
 * from a decoded string chosen by isLoggedIn. The withdraw, detail and recharge URLs pass a
 * decoded path plus an internal flag, the negation of isLoggedIn, through buildUrl, which has
 * ApiUrls resolve it against the application instance, and then append a decoded suffix.
 */
package app.config4;

import app.ads2.ApiUrls;
import app.home.pager.BaseApplication;
import app.sdk.init.QfqSdkManager;

import codec.StringDecoder;

public class WalletUrls {
    public static String getBaseUrl() {
        return ApiUrls.getBaseUrl();
    }

    public static String getHomeUrl() {
        if (QfqSdkManager.getInstance().getSession().isActive()) {
            getSourceTag();
            return isLoggedIn() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return ApiUrls.getFallbackHomeUrl();
        }
    }

    /**
     * All three path-based getters go through here, so changing how paths resolve against the
     * application instance affects every one of them.
     */
    public static String buildUrl(String path, boolean isInternal) {
        return ApiUrls.resolveUrl(BaseApplication.instance, path, isInternal);
    }

    public static String getWithdrawUrl() {
        // The path and the internal flag both come from isLoggedIn: when it returns true, the
        // first path is used with isInternal false; otherwise the second path is used with
        // isInternal true.
        return buildUrl(isLoggedIn() ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{}), !isLoggedIn())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getDetailUrl() {
        return buildUrl(isLoggedIn() ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{}), !isLoggedIn())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getRechargeUrl() {
        return buildUrl(isLoggedIn() ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{}), !isLoggedIn())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the session's guest flag unchanged; every URL choice in this class that branches on
     * login state keys off this value.
     */
    public static boolean isLoggedIn() {
        return QfqSdkManager.getInstance().getSession().isGuest();
    }

    public static String getSourceTag() {
        return "ontd";
    }

    public static String getPageUrl() {
        if (QfqSdkManager.getInstance().getSession().isActive()) {
            hashFlags(-2140725427198215962L, true, false);
            return isLoggedIn() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return ApiUrls.getFallbackPageUrl();
        }
    }

    // Inert helpers that only return fixed values.
    public static float scoreOf(String first, double value, String second, float ratio) {
        return 0.8353282F;
    }

    public static long mixSeed(double first, double second) {
        return 5180803373220558819L;
    }

    public static long combineSeed(long first, long second, double value, String tag) {
        return 8201078438390122199L;
    }

    public static int hashFlags(long value, boolean first, boolean second) {
        return 1303057682;
    }
}
