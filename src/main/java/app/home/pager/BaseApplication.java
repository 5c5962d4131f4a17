package app.home.pager;

import android.app.Application;

import app.account2.UserSession;
import app.floatwindow2.AdListener2;
import app.floatwindow2.FloatWindowManager;
import app.sdk.init.QfqSdkManager;
import app.splash.SplashAdManager;
import app.splash.SplashConfig;

/**
 * The application base that SdkApplication extends: it keeps the running instance, hands the app's session to the
 * SDK manager, installs the hot-splash observer with the app's splash settings and the floating window.
 */
public abstract class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        QfqSdkManager.getInstance().initialize(this, createConfig());
        SplashAdManager.getInstance().initWithConfig(this, getCrashReporter());
        if (isSdkEnabled()) {
            FloatWindowManager.getInstance().registerLifecycle(this, getSplashConfig());
        }
    }

    public abstract UserSession createConfig();

    public UserSession getConfig() {
        return QfqSdkManager.getInstance().getSession();
    }

    public SplashConfig getCrashReporter() {
        return null;
    }

    public boolean isSdkEnabled() {
        return false;
    }

    public AdListener2 getSplashConfig() {
        return null;
    }
}
