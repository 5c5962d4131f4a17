/*
 * Holds four process-wide instances, created once when the class loads: the ad service, the
 * account session, the ad config and the H5 bridge. Each getter returns the same instance every
 * time. preInit only stores the listener with WebViewInitializer, while init passes the
 * application, request and listener on to start the SDK.
 */
package app.ads.sdk;

import android.app.Application;

import app.ads.AppBridge;
import app.ads.H5Bridge;
import app.ads.config.AdConfig;
import app.ads4.AccountManager;
import app.ads4.AdServiceImpl;
import app.ads5.WebViewInitializer;

/**
 * Entry point of the ad SDK: start-up, the ad manager and the login session.
 */
public class AdSdkFacade {
    private static final AdService adManager = new AdServiceImpl();
    private static final AccountService adSession = new AccountManager();
    private static final AdConfig adConfig = new AdConfig();
    private static final AppBridge adLoader = new H5Bridge();

    public static void init(Application context, AdRequest info, AdEventListener listener) {
        WebViewInitializer.initAdsWithCallback(context, info, listener);
    }

    public static void preInit(AdEventListener listener) {
        WebViewInitializer.setCallback(listener);
    }

    /**
     * The only step here is giving the application to AdManager2's bindContext.
     */
    public static void stop(Application app) {
        ads.sdk.AdManager2.getInstance().bindContext(app);
    }

    public static AdService getAdManager() {
        return adManager;
    }

    public static AccountService getAdSession() {
        return adSession;
    }

    public static AdConfig getAdConfig() {
        return adConfig;
    }

    public static AppBridge getAdLoader() {
        return adLoader;
    }
}
