package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

import adevent.AdSettingsListener;
import ad.popwindow.ExtWebActivity;
import ad.popwindow.WebBrowserActivity;
import ads.dialog.InterstitialAdActivity;
import ads.sdk.AdManager2;
import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.VideoAdListener;
import app.ads2.DeviceInfoCollector;
import app.ads2.SdkNameUtil;
import app.ads5.CallbackRegistry;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import app.ads.sdk.AdLoadCallbackHolder;
import app.ads.sdk.AdLoader;
import app.ads4.AdLauncher;
import app.ads4.TokenProvider;
import app.account2.ResultCallback;
import app.sdk.init.QfqSdkManager;
import app.ads5.WebViewInitializer;
import app.sdk.core.ads.model.AdConfigResponse;
import codec.StringDecoder;

/**
 * Facade of the ad SDK's state for the app: platform, user and ad-config values, and SDK start-up.
 */
public class VelmeTro {

    public static void initSdk(Application application) {
        WebViewInitializer.initX5(application);
    }

    private static AdConfigResponse.AdConfigModel config() {
        return AdManager2.getInstance().getAdConfig();
    }

    public static String getPlatform() {
        AdConfigResponse.AdConfigModel config = config();
        return config == null ? "" : config.getPlatform_str();
    }

    public static String getAppName() {
        return AdManager2.getInstance().getUserModelId();
    }

    public static String getConvertedValue() {
        AdConfigResponse.AdConfigModel config = config();
        return config == null ? null : config.getAid();
    }

    public static String getAdKey() {
        return AdManager2.getInstance().getStoreToken();
    }

    public static String getChannelName() {
        return AdManager2.getInstance().getChannelOrDefault();
    }

    public static boolean isReady() {
        AdConfigResponse.AdConfigModel config = config();
        return config != null && config.getAdPopConfirm() == 1;
    }

    public static int getNetworkFlag() {
        AdConfigResponse.AdConfigModel config = config();
        return config == null ? 0 : config.getTurn();
    }

    public static int getAdEnabledFlag() {
        AdConfigResponse.AdConfigModel config = config();
        return config == null ? 0 : config.getAdTurn();
    }

    /**
     * Calls the listener once the SDK login has succeeded (at once when it already has).
     */
    public static void setTurnListener(AdSettingsListener listener) {
        QfqSdkManager.getInstance().addCallback(new ResultCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    listener.onReady();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public static String getAppKey() {
        AdConfigResponse.AdConfigModel config = config();
        return config == null || config.getAppId() <= 0 ? null : String.valueOf(config.getAppId());
    }

    public static String getCachedKey() {
        return AdManager2.getInstance().sdkConfig.getConfigText();
    }

    public static String getSessionToken() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    public static String getAdVersion() {
        return AdManager2.getInstance().getVersionCode();
    }

    public static int convertValue(int def) {
        AdConfigResponse.AdConfigModel config = config();
        return config == null ? def : config.getTurn();
    }

    public static int getDaysRegistered() {
        AdConfigResponse.AdConfigModel config = config();
        return config == null ? 0 : config.getDay();
    }

    /**
     * Opens a page of the given type with its url and extra settings: type 0 (a page with its
     * settings, as LinkLauncher.openInternalActivity opens) in the in-app browser, else the plain web page.
     */
    public static void showInterstitial(int type, String url, String extra, Activity activity) {
        Intent intent = new Intent(activity, type == 0 ? WebBrowserActivity.class : ExtWebActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        activity.startActivity(intent);
    }

    /**
     * Plays a reward video for a token-keyed dialog; the outcome goes to the callback waiting on
     * the token's digest: the reward count once watched, "0" when the video failed or was skipped unrewarded.
     */
    public static void showRewardAd(int count, String token, Activity activity, String pkgId) {
        final String key = DeviceInfoCollector.toHexDigest(token);
        AdSdkFacade.getAdManager().playRewardVideo(activity, pkgId, new VideoAdListener() {
            @Override
            public void onVideoShow() {
            }

            @Override
            public void onVideoComplete() {
                CallbackRegistry.getInstance().updateValue(key, String.valueOf(count));
            }

            @Override
            public void onVideoError() {
                CallbackRegistry.getInstance().updateValue(key, "0");
            }
        });
    }

    public static void reportError(String requestId, String adId, String framework, String errorCode, String msg, String extraMap) {
        JSONObject props = new JSONObject();
        try {
            props.put("request_id", requestId);
            props.put("ad_id", adId);
            props.put("framework", framework);
            props.put("error_code", errorCode);
            props.put("message", msg);
            props.put("extra", extraMap);
        } catch (JSONException ignored) {
        }
        EventReporter.trackCustomEvent("ad_error", props);
    }

    /**
     * Styles the page's status bar (transparent or coloured, dark or light icons).
     */
    public static void showSplash(Activity activity, boolean transparent, String color, boolean dark) {
        SdkNameUtil.setStatusBar(activity, transparent, color, dark);
    }

    public static AdLoader newLoader() {
        return new AdLauncher();
    }

    public static AdLoadCallbackHolder newProvider() {
        return new TokenProvider();
    }

    /**
     * Opens the interstitial page for the ad code.
     */
    public static void openResultPage(Activity activity, int adType, String adCode) {
        Intent intent = new Intent(activity, InterstitialAdActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        activity.startActivity(intent);
    }

    public static void logEvent(String tag) {
        EventReporter.trackCustomEvent(tag, new JSONObject());
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Top inset that a full-screen page keeps free: the display cutout's height.
     */
    public static int getWindowFlags(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null || insets.getDisplayCutout() == null) {
            return 0;
        }
        return insets.getDisplayCutout().getSafeInsetTop();
    }

    /**
     * Height of the status bar.
     */
    public static int getScreenFlag(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Base64 (no wrap) of the text's UTF-8 bytes; "" for null. */
    public static String encodeJson(String text) {
        if (text == null) {
            return "";
        }
        return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** MD5 hex digest of the text, as the SDK signs device data. */
    public static String buildDeviceJson(String data) {
        return DeviceInfoCollector.toHexDigest(data == null ? "" : data);
    }

    /** Whether the app of the download task is installed already. */
    public static boolean isPackageInstalled(Activity activity, String packageName, String tag) {
        return activity != null && packageName != null && !packageName.isEmpty()
                && app.util6.ApkInstallUtils.isPackageInstalled(activity, packageName);
    }

    /**
     * Asks whether to download the app (name) from url; on yes the apk is downloaded by the system
     * downloader, which offers the install.
     */
    public static void showDialog(Activity activity, String url, String name, String desc, String tag) {
        if (activity == null || activity.isFinishing() || url == null || url.isEmpty()) {
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle(name == null ? "" : name)
                .setMessage(desc == null || desc.isEmpty() ? "\u4e0b\u8f7d\u5e76\u5b89\u88c5\u8be5\u5e94\u7528\uff1f" : desc)
                .setPositiveButton(android.R.string.ok, (d, w) -> app.ads2.ApkInstaller.install(activity, url, code -> { }))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Downloads an app the ad page wall offers; the callback hears 1 when the download started,
     * 0 when it could not, -1 when there is nothing to download.
     */
    public static void loadAd(Activity activity, app.download.AdItemData data, AdEventBus.AdStatusCallback callback) {
        if (data == null || data.fileAddress == null || data.fileAddress.isEmpty()) {
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        app.ads2.ApkInstaller.install(activity, data.fileAddress, code -> {
            if (callback != null) {
                callback.onResult(code);
            }
        });
    }
}
