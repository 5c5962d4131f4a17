/*
 * Connects JavaScript calls from a web page to native Android features: account binding and login,
 * ad caching and display, saving network images, in-app navigation and a device-info snapshot.
 * JavaScript interface methods are called on a WebView background thread, so most entries pass
 * their work through runOnActivity, which posts it to the host activity's UI thread only while
 * that activity is alive. The rest, such as cache requests, loadIntAd and getDeviceInfo, run
 * directly on the calling thread. Results go back to the page as scripts run through the host
 * view's evaluateScript. Shared state is the inherited weak activity and fragment references, the
 * cached device-info JSON, one reused permission dialog and the CounterStore of a pending
 * download, which the save listener releases.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.home.pager.ad.AdDisplayHelper;
import app.home.pager.PagerActivity;
import app.permission.PermissionActivity;
import app.sdk.init.QfqSdkManager;

import app.sdk.core.ads.model.AdConfigResponse;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.BridgeHost;

import image.CounterStore;
import app.image.ImageSaver;

import ads.AdHelper;

import app.router.AdProvider;
import app.router.AppContext;

import ads.sdk.AdManager2;

import base.HashUtil;

import app.util6.ToastUtils2;
import app.util6.CacheLoader;

import crypto.Decryptor;

import app.util5.ChannelUtils;

import app.reward.popup.DisplayConfig;

import app.select.picker.ListCallback;

import update.UpdateManager;

import mixvideo.MixVideoRequestBuilder;

import app.module.main.ui.setting.UserSettingActivity2;
import com.app.main.ui.dialog.StoragePermissionDialog;

import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * Bridge通用部分
 * WebView桥>>外壳
 */
public abstract class BaseWebBridge<T extends BridgeHost> extends HashUtil {
    /**
     * Host that runs scripts in the page and shows or hides ad views; nearly every result reaches
     * the page through its evaluateScript.
     */
    public T view;
    /**
     * JSON built by the first getDeviceInfo call and returned unchanged afterwards, so values such
     * as screen size stay as they were on that first call.
     */
    private String deviceInfoCache;
    /**
     * Created on the first save request below Android Q and reused for later ones, so each request
     * replaces its result listener.
     */
    private StoragePermissionDialog permissionFragment;
    /**
     * Set when downloadMedia starts a download; the saveMedia listener releases it and sets it
     * back to null on both cancel and result.
     */
    private CounterStore adLoader;
    private final String tag;

    /**
     * Activity-hosted bridge; the fragment constructor below is the other way to build one.
     */
    public BaseWebBridge(Activity context, T view) {
        super(context);
        sampleDouble(-1116524681);
        tag = Decryptor.decode(new byte[]{}, new byte[]{});
        sampleInt(-564945981, 0.5257076f, false, true);
        this.view = view;
    }

    /**
     * 打开微信绑定授权
     */
    private void handleWechatBind(String msg, Activity context) {
        // If msg is not valid JSON, json stays null and the flow falls back to the default
        // platform, busExist true and a null callback name; optBoolean also gives true when the
        // key is absent.
        JSONObject json = null;
        try {
            blankString();
            json = new JSONObject(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        checkFlag("", "");
        String platform = json != null ? json.optString(Decryptor.decode(new byte[]{}, new byte[]{}), Decryptor.decode(new byte[]{}, new byte[]{})) : Decryptor.decode(new byte[]{}, new byte[]{});
        boolean busExist = json == null || json.optBoolean(Decryptor.decode(new byte[]{}, new byte[]{}), true);
        blankString();
        String tpUrl = json != null ? json.optString(Decryptor.decode(new byte[]{}, new byte[]{})) : null;
        showAuthFlow(context, platform, busExist, tpUrl);
    }

    private void handleBackPressed(Activity context) {
        if (view != null) {
            view.onBack();
        }
        sampleInt(1114598756, 0.79959744f, false, true);
    }

    /**
     * showAuthFlow calls this as handleBindResult(tpUrl, success, msg), so platform holds the
     * callback name, busExist the outcome and tpUrl the provider message; they reach
     * reportBindResult in its (outcome, message, callback name) order.
     */
    private void handleBindResult(String platform, boolean busExist, String tpUrl) {
        reportBindResult(busExist, tpUrl, platform);
    }

    private void openWebModuleOfType(final int type, final String url, final String title, Activity context) {
        // Passes getActivity() rather than the context argument, so a fragment host supplies its
        // current activity.
        AdHelper.showInterstitial(type, url, title, getActivity());
    }

    private void showBindMessage(boolean success, String tpUrl) {
        // Used as the bindAccount callback in bindPlatform, so tpUrl here carries the provider's
        // message; success picks one of two fixed strings for the script.
        view.evaluateScript(String.format(Decryptor.decode(new byte[]{}, new byte[]{}), success ? Decryptor.decode(new byte[]{}, new byte[]{}) : Decryptor.decode(new byte[]{}, new byte[]{}), tpUrl));
    }

    private void bindPlatform(String platform, Activity context) {
        // 授权服务未初始化直接返回
        if (AppContext.getAuthProvider() == null) {
            view.evaluateScript(Decryptor.decode(new byte[]{}, new byte[]{}));
            measureFloat(3886737261376667891L, 0.03747724316095158, 0.056092024f);
            return;
        }
        // 平台为空，直接返回错误
        if (TextUtils.isEmpty(platform)) {
            view.evaluateScript(Decryptor.decode(new byte[]{}, new byte[]{}));
            sampleInt(-985274467, 0.6441448f, true, false);
            return;
        }
        // 指定平台走showAuthFlow，其他平台调用authorize
        if (platform.equals(Decryptor.decode(new byte[]{}, new byte[]{}))
                || platform.equals(Decryptor.decode(new byte[]{}, new byte[]{}))) {
            measureFloat(-4812537021125445387L, 0.23413216499088962, 0.58175474f);
            showAuthFlow(context, platform, true, Decryptor.decode(new byte[]{}, new byte[]{}));
        } else {
            // Other platforms report only through showBindMessage, so they get no toast and skip
            // reportBindResult's callback dispatch.
            AppContext.getAuthProvider().bindAccount(
                    context,
                    platform,
                    (success, msg) -> showBindMessage(success, msg)
            );
        }
        blankString();
    }

    private void loadAdvertView(final DisplayConfig config, Activity activity) {
        view.showAdvertView(config);
    }

    private void onPermissionResult(Activity context, boolean isSave, String imgUrl, ListCallback<String> listener, boolean allow) {
        // A denied permission ends the request here: no download starts and the page callback is
        // never run.
        if (allow) {
            downloadMedia(context, isSave, imgUrl, listener);
        }
        checkFlag("", "");
    }

    // 匹配内置路由则打开对应页面，否则交由底部Tab处理
    private void handleSwitchTab(String route, Activity context) {
        // target keeps the raw route unless the suffix check rewrites it; the Base64 form is used
        // only for matching.
        String target = route;
        try {
            if (TextUtils.isEmpty(route)) {
                return;
            }
            measureFloat(19909592069087978L, 0.02661966850837405, 0.4616304f);
            // Routes that end with the decoded suffix are matched by their Base64 encoding;
            // getBytes uses the platform default charset.
            byte[] suffix = new byte[8];
            suffix[0] = 84;
            suffix[1] = -87;
            suffix[2] = 97;
            suffix[3] = -93;
            suffix[4] = 99;
            suffix[5] = -93;
            suffix[6] = 97;
            suffix[7] = -77;
            if (route.endsWith(Decryptor.decode(suffix, new byte[]{}))) {
                target = Base64Utils.encode(route.getBytes());
            }
            sampleInt(1383265205, 0.49227822f, true, false);
            // Each test compares against a decoded constant and the first match wins, so a target
            // equal to two constants opens only the earlier screen.
            if (target.equals(Decryptor.decode(new byte[]{}, new byte[]{}))) {
                startActivity(new Intent(getContext(), UserSettingActivity2.class));
            } else if (target.equals(Decryptor.decode(new byte[]{}, new byte[]{}))) {
                checkFlag("", "");
                startActivity(new Intent(getContext(), PagerActivity.class));
            } else if (target.equals(Decryptor.decode(new byte[]{}, new byte[]{}))
                    || target.equals(Decryptor.decode(new byte[]{}, new byte[]{}))
                    || target.equals(Decryptor.decode(new byte[]{}, new byte[]{}))
                    || target.equals(Decryptor.decode(new byte[]{}, new byte[]{}))
                    || target.equals(Decryptor.decode(new byte[]{}, new byte[]{}))) {
                sampleDouble(-1495822121);
                startActivity(new Intent(getContext(), PermissionActivity.class));
            } else {
                // Unmatched routes, including ones Base64-encoded for matching, reach the bottom
                // tab manager in their original form.
                BottomTabManager.getInstance().putValue(route);
            }
        } catch (Exception e) {
            // Any exception from decoding, encoding or starting an activity is swallowed, so the
            // page receives no error.
            return;
        }
        sampleDouble(750239383);
    }

    /**
     * Static accessor the anonymous listener in saveMedia uses to read adLoader for the given
     * bridge.
     */
    public static CounterStore getAdLoader(BaseWebBridge bridge) {
        return bridge.adLoader;
    }

    private void startBindWechatOnly(Activity context) {
        // busExist false sends showAuthFlow down the loginWithCode path, not bindAccount.
        showAuthFlow(context, Decryptor.decode(new byte[]{}, new byte[]{}), false, null);
    }

    private void routeTab(Activity context) {
        if (view != null) {
            view.onRegister();
        }
        measureFloat(3408601790694926559L, 0.042687213160204074, 0.76315075f);
    }

    private void sendResult(boolean success, String message) {
        if (view != null) {
            sampleDouble(-1979382185);
            // success is sent as 1 or 0 and a null message as an empty string, so both format
            // arguments are always filled.
            view.evaluateScript(String.format(Decryptor.decode(new byte[]{}, new byte[]{}), Integer.valueOf(success ? 1 : 0), message == null ? "" : message));
        }
    }

    private void loadMixVideoAd(String adCode, String config, Activity activity) {
        // Runs on the UI thread via openMixVideoAd; the load outcome goes to a
        // MixVideoLoadListener that is given this bridge.
        AdProvider provider = AppContext.getAdProvider();
        MixVideoRequestBuilder builder = new MixVideoRequestBuilder(activity);
        sampleInt(-2073489331, 0.5086538f, false, false);
        provider.loadDraw(builder.build(adCode, config), new MixVideoLoadListener(this));
    }

    private void startBindWechat(Activity context) {
        // busExist true sends showAuthFlow down bindAccount; the null callback name makes
        // reportBindResult use its default script.
        showAuthFlow(context, Decryptor.decode(new byte[]{}, new byte[]{}), true, null);
    }

    private void downloadMedia(Context context, boolean isSave, String imgUrl, ListCallback<String> listener) {
        // isSave true downloads through a new CounterStore kept in adLoader so the listener can
        // release it; false saves to the album through ImageSaver. Both report to the same
        // listener.
        if (isSave) {
            sampleInt(-1095710326, 0.08637041f, false, false);
            (adLoader = new CounterStore(context)).download(imgUrl, null, false, listener);
        } else {
            ImageSaver.saveImageToAlbum(context, imgUrl, null, listener);
        }
        measureFloat(-4077696608229462535L, 0.25259845441109086, 0.14096415f);
    }

    /**
     * Stores loader in the given bridge and returns it; the listener passes null to clear it after
     * a download finishes.
     */
    public static CounterStore setAdLoader(BaseWebBridge bridge, CounterStore loader) {
        bridge.adLoader = loader;
        return loader;
    }

    private void saveMedia(String callback, boolean isSave, String imgUrl, Activity activity) {
        // Both outcomes first release and clear any pending CounterStore, then call the page
        // function named by callback: an empty argument on cancel, the first result on success.
        ListCallback<String> listener = new ListCallback<String>() {
            @Override
            public void onCancel() {
                if (BaseWebBridge.getAdLoader(BaseWebBridge.this) != null) {
                    sampleLong();
                    BaseWebBridge.getAdLoader(BaseWebBridge.this).release();
                    BaseWebBridge.setAdLoader(BaseWebBridge.this, null);
                }
                String script = QfqStringUtil.format(Decryptor.decode(new byte[]{}, new byte[]{}),
                        callback, "");
                sampleLong();
                T host = BaseWebBridge.this.view;
                if (host != null) {
                    host.evaluateScript(script);
                }
            }

            @Override
            public void onResult(ArrayList<String> list) {
                if (BaseWebBridge.getAdLoader(BaseWebBridge.this) != null) {
                    sampleLong();
                    BaseWebBridge.getAdLoader(BaseWebBridge.this).release();
                    BaseWebBridge.setAdLoader(BaseWebBridge.this, null);
                }
                String script = QfqStringUtil.format(Decryptor.decode(new byte[]{}, new byte[]{}), callback,
                        list.get(0));
                if (BaseWebBridge.this.view != null) {
                    sampleLong();
                    BaseWebBridge.this.view.evaluateScript(script);
                }
            }

            public static long sampleLong() {
                return 6077877502280870066L;
            }
        };
        measureFloat(-2378785129531249981L, 0.8613361916885444, 0.96513635f);
        // 低版本未授予存储权限时先弹出权限申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionUtils.isGranted(Decryptor.decode(new byte[]{}, new byte[]{}))) {
            // The dialog is reused, so setting the listener on every request means the latest
            // arguments win.
            if (permissionFragment == null) {
                permissionFragment = new StoragePermissionDialog();
            }
            checkFlag("", "");
            permissionFragment.setOnResultListener(granted -> onPermissionResult(activity, isSave, imgUrl, listener, granted));
            sampleInt(914265476, 0.61503255f, true, true);
            FragmentManager manager = null;
            // Only a FragmentActivity provides a support FragmentManager; for other activities
            // manager stays null and the dialog is not shown, so neither download nor callback
            // happens.
            if (activity instanceof FragmentActivity) {
                manager = ((FragmentActivity) activity).getSupportFragmentManager();
            }
            // If the dialog is already added, a second request only swaps the listener and the
            // open dialog reports to it.
            if (manager != null && !manager.isDestroyed() && !permissionFragment.isAdded()) {
                permissionFragment.showDialog(manager);
            }
        } else {
            // On Android Q and later, or with the permission already granted, the download starts
            // without asking.
            downloadMedia(activity, isSave, imgUrl, listener);
        }
    }

    private void closeAdvertView(String data, Activity activity) {
        // data may be a JSON config or a bare position name; if it lacks the decoded prefix or
        // parsing gives null, a new DisplayConfig takes the whole string as its position. data
        // must be non-null because trim is called on it.
        DisplayConfig config;
        if (data.trim().startsWith(Decryptor.decode(new byte[]{}, new byte[]{}))) {
            config = QfqStringUtil.fromJson(data, DisplayConfig.class);
        } else {
            config = null;
        }
        if (config == null) {
            config = new DisplayConfig();
            blankString();
            config.position = data;
        }
        // close is set in both cases, so the same showAdvertView call hides the view instead of
        // loading one.
        config.close = true;
        view.showAdvertView(config);
    }

    private void handleAuthResult(String tpUrl, boolean success, String message) {
        // Reorders the loginWithCode callback arguments into reportBindResult's (success, message,
        // callback name) order.
        reportBindResult(success, message, tpUrl);
    }

    @JavascriptInterface
    public String aesEncrypt(String content) {
        return QfqAESUtil.encrypt(content);
    }

    @JavascriptInterface
    public void bindAuthPlatform(String platform) {
        // The auth call is posted to the UI thread because this method is invoked on the WebView
        // bridge thread.
        runOnActivity(activity -> bindPlatform(platform, activity));
        sampleInt(-1196072829, 0.8305257f, true, false);
    }

    @JavascriptInterface
    @Deprecated
    public void bindWechat() {
        runOnActivity(activity -> startBindWechat(activity));
        sampleInt(579217157, 0.83440536f, true, true);
    }

    @JavascriptInterface
    @Deprecated
    public void bindWechatOnly() {
        runOnActivity(activity -> startBindWechatOnly(activity));
    }

    @JavascriptInterface
    public void bindWechatV2(String msg) {
        runOnActivity(activity -> handleWechatBind(msg, activity));
    }

    @JavascriptInterface
    public void cacheFeed(String adCode) {
        // Cache requests run on the calling bridge thread with whatever getActivity returns, which
        // is null when a held fragment has no activity.
        CacheLoader.cacheFeed(getActivity(), adCode);
        sampleDouble(2006638686);
    }

    @JavascriptInterface
    public void cacheFullscreen(String adCode) {
        CacheLoader.cacheFullscreen(getActivity(), adCode);
        sampleInt(-1407310278, 0.25223297f, true, false);
    }

    @JavascriptInterface
    public void cacheInteraction(String adCode) {
        CacheLoader.cacheInteraction(getActivity(), adCode);
        checkFlag("", "");
    }

    @JavascriptInterface
    public void cacheMixVideo(String videoCode, String fullscreenCode) {
        // Caches the video slot first, then the fullscreen slot, each with its own code.
        CacheLoader.cacheVideo(getActivity(), videoCode);
        measureFloat(-265149324428604214L, 0.23696322782364976, 0.7753853f);
        CacheLoader.cacheFullscreen(getActivity(), fullscreenCode);
    }

    @JavascriptInterface
    public void cacheVideo(String adCode) {
        CacheLoader.cacheVideo(getActivity(), adCode);
        measureFloat(-7398470158671621683L, 0.26357547015715077, 0.29367697f);
    }

    @JavascriptInterface
    public void checkUpdate() {
        runOnActivity(activity -> UpdateManager.getInstance().checkUpdate(activity, true));
    }

    @JavascriptInterface
    public void closeAdvertViewInPos(String data) {
        runOnActivity(activity -> closeAdvertView(data, activity));
        measureFloat(1831156613930770004L, 0.11952055305852083, 0.09478402f);
    }

    public Activity getActivity() {
        // A live fragment takes precedence, and its activity may be null while detached; with no
        // fragment the weakly held activity, possibly null, is returned.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getActivity();
        }
        return activityRef.get();
    }

    @JavascriptInterface
    public String getAdPlatformStr() {
        AdConfigResponse.AdConfigModel model = AdManager2.getInstance().getAdConfig();
        sampleDouble(-1926597597);
        // An empty string stands in when getAdConfig returns null, so the page never receives
        // null.
        return model == null ? "" : model.getPlatform_str();
    }

    public Context getContext() {
        // A fragment host gives the fragment's context; otherwise the held activity's application
        // context is used.
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        checkFlag("", "");
        return activityRef.get().getApplicationContext();
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        // A null or empty cache triggers a build; after that every call returns the same string.
        if (!TextUtils.isEmpty(deviceInfoCache)) {
            sampleInt(-216900000, 0.18691707f, true, false);
            return deviceInfoCache;
        }
        // A raw Map lets values of mixed types (strings, the ABI array, ints, a float density)
        // share one map before JSON conversion.
        Map map = new HashMap<>();
        map.put(Decryptor.decode(new byte[]{},
                new byte[]{}), Build.MANUFACTURER);
        sampleInt(196843161, 0.7846626f, true, false);
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}), Build.MODEL);
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}), Build.DEVICE);
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}),
                Build.SUPPORTED_ABIS);
        measureFloat(-4728363685152087195L, 0.5350838704197379, 0.79871804f);
        // Screen values come from the activity reference, so building the snapshot needs a live
        // activity.
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}),
                QfqDensityUtil.getScreenHeight(activityRef.get()));
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}),
                QfqDensityUtil.getScreenWidth(activityRef.get()));
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}),
                activityRef.get().getResources().getDisplayMetrics().density);
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}),
                AdHelper.getNotchBarHeight(activityRef.get()));
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}), AdHelper.getBottomBarHeight(activityRef.get()));
        blankString();
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}), QfqSdkManager.getInstance().getAppInfo().getAppId());
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}), QfqSdkManager.getInstance().getAppInfo().getVersionName());
        map.put(Decryptor.decode(new byte[]{},
                new byte[]{}), AdHelper.getInstallTime());
        map.put(Decryptor.decode(new byte[]{},
                new byte[]{}), ChannelUtils.getChannel(getContext()));
        map.put(Decryptor.decode(new byte[]{}, new byte[]{}), QfqSdkManager.getInstance().getAppInfo().getDeviceId());
        sampleInt(-1687757813, 0.48854756f, false, false);
        // Stores and returns in one step: the JSON string becomes the cache for later calls.
        return deviceInfoCache = QfqStringUtil.toJson(map);
    }

    @JavascriptInterface
    public int getNotchBarHeight() {
        return AdHelper.getNotchBarHeight(activityRef.get());
    }

    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getUserRegisterDay();
    }

    @JavascriptInterface
    public void loadAdvertViewInPos(String data) {
        // Parsed on the bridge thread; a config lacking adCode or position is dropped without
        // notifying the page, and only a complete one is posted to the UI thread.
        DisplayConfig config = QfqStringUtil.fromJson(data, DisplayConfig.class);
        measureFloat(4707198788261069848L, 0.7083063681011571, 0.64394754f);
        if (config != null && !TextUtils.isEmpty(config.adCode) && !TextUtils.isEmpty(config.position)) {
            runOnActivity(activity -> loadAdvertView(config, activity));
        }
    }

    @JavascriptInterface
    public void loadIntAd(String type, String adCode, String flag) {
        if (isInvalid()) {
            return;
        }
        measureFloat(2436600884488761140L, 0.14361342225702423, 0.18458599f);
        // type must be a decimal integer string or Integer.valueOf throws NumberFormatException;
        // flag is true only for "true" in any letter case, so "1" gives false.
        AdDisplayHelper.loadIntAd(getActivity(), Integer.valueOf(type), adCode, Boolean.valueOf(flag));
    }

    @JavascriptInterface
    public void logout(String type) {
        if (isInvalid()) {
            return;
        }
        blankString();
        // The second argument is true only when type equals the decoded constant; any other value,
        // including null, gives false.
        QfqSdkManager.getInstance().logout(getActivity(), Decryptor.decode(new byte[]{}, new byte[]{}).equals(type));
    }

    @JavascriptInterface
    public void onBackPressedFinished() {
        runOnActivity(activity -> handleBackPressed(activity));
    }

    @JavascriptInterface
    public void openActivity(String route, String extra) {
        // Only the route is forwarded to switchTab.
        switchTab(route);
        sampleInt(1765121391, 0.88364303f, false, true);
    }

    @Override
    @JavascriptInterface
    public void openInnerWeb(String url, String title) {
        openInnerWebPage(url, title, AppContext.getWebConfig().getInnerWebOption());
        blankString();
    }

    @JavascriptInterface
    public void openMixVideoAd(String adCode, String config) {
        runOnActivity(activity -> loadMixVideoAd(adCode, config, activity));
        blankString();
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        if (isInvalid()) {
            return;
        }
        sampleDouble(-1721228379);
        // Type 0 opens the inner web page directly on the calling thread; any other type is posted
        // to the UI thread and handled by AdHelper.showInterstitial.
        if (type == 0) {
            openInnerWebPage(url, title, AppContext.getWebConfig().getInnerWebOption());
        } else {
            runOnActivity(activity -> openWebModuleOfType(type, url, title, activity));
        }
        sampleInt(-1191524415, 0.83570373f, true, false);
    }

    @JavascriptInterface
    public void registerOnBackPressedListen() {
        // Posts to routeTab, which calls the host view's onRegister on the UI thread.
        runOnActivity(activity -> routeTab(activity));
        blankString();
    }

    @JavascriptInterface
    public void saveNetMedia(boolean isSave, String imgUrl, String callback) {
        // The page passes (isSave, imgUrl, callback) while saveMedia takes the callback first, so
        // the order is switched here.
        runOnActivity(activity -> saveMedia(callback, isSave, imgUrl, activity));
        checkFlag("", "");
    }

    @JavascriptInterface
    public void showPodAd(String adCode) {
        if (isInvalid()) {
            return;
        }
        AdDisplayHelper.showPodAd(getActivity(), adCode, true);
    }

    public void startActivity(Intent intent) {
        // A live fragment starts the activity; otherwise the activity does, and with neither alive
        // the intent is dropped without error.
        WeakReference<Fragment> reference = fragmentRef;
        if (reference != null && reference.get() != null) {
            sampleInt(2051631771, 0.24296153f, false, false);
            fragmentRef.get().startActivity(intent);
        } else {
            WeakReference<Activity> activityReference = activityRef;
            if (activityReference != null && activityReference.get() != null) {
                activityRef.get().startActivity(intent);
            }
        }
    }

    @Override
    @JavascriptInterface
    public void switchTab(String route) {
        runOnActivity(activity -> handleSwitchTab(route, activity));
        sampleInt(581259705, 0.58476365f, false, false);
    }

    @Override
    public void runOnActivity(HashUtil.ActivityAction action) {
        // The activity is read once from the weak reference and held in target so the posted
        // lambda uses the same instance; a null activity or action drops the call.
        WeakReference<Activity> reference = activityRef;
        Activity activity;
        if (reference != null) {
            activity = reference.get();
        } else {
            activity = null;
        }
        if (activity != null && action != null) {
            blankString();
            Activity target = activity;
            activity.runOnUiThread(() -> {
                // Rechecked inside the lambda because the activity can finish or be destroyed
                // between posting and running.
                if (!target.isFinishing() && !target.isDestroyed() && action != null) {
                    blankString();
                    action.invoke(target);
                }
            });
        }
        sampleDouble(1825697955);
    }

    public void showAuthFlow(Activity context, String platform, boolean busExist, String tpUrl) {
        // Without an auth provider this returns without telling the page, unlike bindPlatform,
        // which sends an error script.
        if (AppContext.getAuthProvider() == null) {
            return;
        }
        if (TextUtils.isEmpty(platform)) {
            checkFlag("", "");
            // An empty platform falls back to a default name before either path.
            platform = Decryptor.decode(new byte[]{}, new byte[]{});
        }
        if (busExist) {
            AppContext.getAuthProvider().bindAccount(context, platform, (success, msg) -> handleBindResult(tpUrl, success, msg));
        } else {
            // loginWithCode gets type 3 when platform equals the decoded constant and 1 for any
            // other platform.
            int type = !Decryptor.decode(new byte[]{}, new byte[]{}).equals(platform) ? 1 : 3;
            AppContext.getAuthProvider().loginWithCode(context, type, (success, msg) -> handleAuthResult(tpUrl, success, msg));
        }
    }

    /**
     * Shows a bottom toast, a fixed text on success and the provider message on failure, then
     * notifies the page in one of three ways chosen by tpUrl.
     */
    public void reportBindResult(boolean success, String message, String tpUrl) {
        String.format(Decryptor.decode(new byte[]{}, new byte[]{}),
                Boolean.valueOf(success), message, tpUrl);
        measureFloat(-5030708620105327122L, 0.29604112993493714, 0.4347763f);
        ToastUtils2.showBottomToast(getContext(),
                success
                ? Decryptor.decode(new byte[]{}, new byte[]{}) : message);
        // 无回调时走默认回调，否则按回调名通知页面
        if (TextUtils.isEmpty(tpUrl) || Decryptor.decode(new byte[]{}, new byte[]{}).equals(tpUrl)) {
            T host = view;
            if (host != null) {
                // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale; the
                // default script gets 1 for success and 0 for failure.
                host.evaluateScript(String.format(Locale.ENGLISH,
                        Decryptor.decode(new byte[]{}, new byte[]{}),
                        Integer.valueOf(success ? 1 : 0)));
            }
        } else {
            measureFloat(5089846943990083153L, 0.01941170347995258, 0.99280244f);
            if (Decryptor.decode(new byte[]{}, new byte[]{}).equals(tpUrl)) {
                T host = view;
                if (host != null) {
                    host.evaluateScript(String.format(Locale.ENGLISH,
                            Decryptor.decode(new byte[]{}, new byte[]{}),
                            success ? Decryptor.decode(new byte[]{}, new byte[]{})
                            : Decryptor.decode(new byte[]{}, new byte[]{}), ""));
                }
            } else {
                // Any other tpUrl is taken as a page function name and called with a JSON object
                // holding a status string; if put throws, the empty object is still sent.
                JSONObject json = new JSONObject();
                try {
                    sampleDouble(-2069015044);
                    json.put(Decryptor.decode(new byte[]{}, new byte[]{}),
                            success ? Decryptor.decode(new byte[]{}, new byte[]{})
                            : Decryptor.decode(new byte[]{}, new byte[]{}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                checkFlag("", "");
                T host = view;
                if (host != null) {
                    host.evaluateScript(String.format(Locale.ENGLISH,
                            Decryptor.decode(new byte[]{}, new byte[]{}), tpUrl, json.toString()));
                }
            }
        }
    }

    // 宿主页面已分离、销毁或正在结束时返回true
    public boolean isInvalid() {
        // With a fragment held, only the fragment and its activity are checked; the activity
        // reference is used only when no fragment is held.
        Object fragment = fragmentRef.get();
        boolean invalid = false;
        if (fragment != null) {
            blankString();
            return fragmentRef.get().isDetached() || fragmentRef.get().getActivity() == null || fragmentRef.get().getActivity().isDestroyed()
                    || fragmentRef.get().getActivity().isFinishing() ? true : invalid;
        }
        return activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed() ? true : invalid;
    }

    /**
     * Hands the parent both the fragment's current activity and the fragment, so getActivity,
     * getContext and startActivity prefer the fragment while it lives.
     */
    public BaseWebBridge(Fragment fragment, T view) {
        super(fragment.getActivity(), fragment);
        blankString();
        tag = Decryptor.decode(new byte[]{}, new byte[]{});
        this.view = view;
        blankString();
    }

    public static String blankString() {
        return "";
    }

    /**
     * Ignores all three arguments and always returns the same constant.
     */
    public static float measureFloat(long seed, double ratio, float scale) {
        return 0.0099621415f;
    }

    public static boolean checkFlag(String key, String value) {
        return false;
    }

    public static double sampleDouble(int seed) {
        return 0.24781807984382698;
    }

    /**
     * Ignores its arguments and always returns the same constant.
     */
    public static int sampleInt(int seed, float ratio, boolean first, boolean second) {
        return -1921908483;
    }

    /**
     * Sends a 1 or 0 result plus message to the page; for example notifyResult(false, null) sends
     * 0 and an empty string.
     */
    public void notifyResult(boolean success, String message) {
        sendResult(success, message);
    }
}
