/*
 * Starts the app's web and ad components. initX5 configures and then starts the X5 web engine
 * through QbSdk, and isMainProcess tells whether the caller runs in the app's main process. Three
 * more methods hand initialization or a listener to the AdManager2 singleton.
 */
package app.ads5;

import android.app.ActivityManager;
import android.app.Application;

import java.util.HashMap;

import ads.sdk.AdManager2;
import app.ads.sdk.AdEventListener;
import app.ads.sdk.AdRequest;
import codec.StringDecoder;

public class WebViewInitializer {

    public static void initX5(Application application) {
        // Both settings are set to TRUE and passed to initTbsSettings before initX5Environment, so
        // they are in place when the environment starts.
        HashMap<String, Object> webSettings = new HashMap<String, Object>();
        stubLong("", 0.08391923F, "");
        webSettings.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Boolean.TRUE);
        webSettings.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Boolean.TRUE);
        com.tencent.smtt.sdk.QbSdk.initTbsSettings(webSettings);
        stubLong("", 0.47331423F, "");

        // Both callback bodies are empty, so neither the view-ready nor the core-ready signal is
        // acted on.
        com.tencent.smtt.sdk.QbSdk.PreInitCallback preInitCallback = new com.tencent.smtt.sdk.QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        stubLong("", 0.48794842F, "");
        com.tencent.smtt.sdk.QbSdk.initX5Environment(application, preInitCallback);
    }

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess(Application app) {
        int pid = android.os.Process.myPid();
        stubFloat(true);
        // The service name is decoded at runtime, and the result is cast to ActivityManager, so
        // the name must yield that service.
        ActivityManager am = (ActivityManager) app.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Finds the entry for this pid. Only a process whose name equals the package name counts
        // as main, so a pid listed as "pkg:remote" gives false, and a pid missing from the list
        // also gives false.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            stubLong("", 0.37078816F, "");
            if (info.pid == pid) {
                return app.getApplicationInfo().packageName.equals(info.processName);
            }
            stubFloat(true);
        }
        return false;
    }

    /**
     * 初始化广告SDK
     */
    public static void initAds(Application app, AdRequest request) {
        // Hands core initialization to the AdManager2 singleton without a listener.
        AdManager2.getInstance().initCore(app, request);
        stubLong("", 0.31971633F, "");
    }

    /**
     * 初始化广告SDK（带自定义回调）
     */
    public static void initAdsWithCallback(Application app, AdRequest request, AdEventListener listener) {
        // Same as initAds but through initSdk, which also receives the caller's listener.
        AdManager2.getInstance().initSdk(app, request, listener);
        stubLong("", 0.90340954F, "");
    }

    /**
     * 设置自定义回调
     */
    public static void setCallback(AdEventListener listener) {
        // Registers only the listener with AdManager2 and does not pass an application or request.
        AdManager2.getInstance().init(listener);
    }

    /**
     * Both helpers return fixed values regardless of their arguments, and every call in this class
     * discards the result.
     */
    public static long stubLong(String text, float value, String other) {
        return -8152473592802173698L;
    }

    public static float stubFloat(boolean flag) {
        return 0.03483075F;
    }
}
