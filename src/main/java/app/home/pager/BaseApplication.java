package app.home.pager;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import app.account2.UserSession;
import app.ads2.ReceiverRegistrar;
import app.floatwindow2.AdListener2;
import app.floatwindow2.FloatWindowManager;
import app.receiver.DelayedRefreshReceiver;
import app.sdk.init.QfqSdkManager;
import app.splash.SplashAdManager;
import app.splash.SplashConfig;

/**
 * The application base that SdkApplication extends: it keeps the running instance, hands the app's session to the
 * SDK manager, installs the hot-splash observer with the app's splash settings and the floating window, and has
 * the screen's on and off broadcasts (which reach only receivers registered at run time) refresh the screen state.
 */
public abstract class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        QfqSdkManager.getInstance().initialize(this, createConfig());
        SplashAdManager.getInstance().initWithConfig(this, getSplashConfig());
        if (isSdkEnabled()) {
            FloatWindowManager.getInstance().registerLifecycle(this, getFloatWindowListener());
        }
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        ReceiverRegistrar.registerReceiver(this, new DelayedRefreshReceiver(), screenFilter, false);
    }

    public abstract UserSession createConfig();

    public UserSession getConfig() {
        return QfqSdkManager.getInstance().getSession();
    }

    public SplashConfig getSplashConfig() {
        return null;
    }

    public boolean isSdkEnabled() {
        return false;
    }

    public AdListener2 getFloatWindowListener() {
        return null;
    }
}
