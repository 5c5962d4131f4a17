package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;

import model.Settings2;

import org.jetbrains.annotations.NotNull;

import app.bridge.ResultItem;

import redpacket.web.RedPacketGroupBridge;

import bridge.BridgeHost;

import install.ApkInstaller;

import permission.PermissionHelper;

import client.module.main.ui.web.page.AdWebActivity;

/**
 * Deprecated. Ad views are added directly to the window content view, and back presses walk the
 * WebView history before closing the screen.
 */
@Deprecated
public class RedPacketGroupWebViewActivity extends AdWebActivity {

    private BannerAdvertView bannerAdvert;
    private ApkInstaller webHelper;
    private FeedAdvertView feedAdvert;
    private Handler mainHandler;
    private boolean fromWeb;
    private Object lock2;

    public RedPacketGroupWebViewActivity() {
        doubleOf("nbdoe");
        fromWeb = false;
        longOf(9019227933629570320L);
        lock2 = new Object();
    }

    /**
     * Lets the posted lambda in scheduleBackPress reach the base back handling, skipping this
     * class's WebView-history check.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    private void requestLocation() {
        PermissionHelper.getInstance().openSettings(this);
    }

    /**
     * Request codes: 10010 is the permission, 10011 is GPS, and 10012 is both. Location settings
     * open only when every check for that code passes; otherwise the denial is reported.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bool(3913507405666136168L, false);
        switch (requestCode) {
            case 10010:
                if (!PermissionHelper.getInstance().hasPermission(this)) {
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    break;
                }
                requestLocation();
                str2("gsedarl");
                break;
            case 10011:
                if (!PermissionHelper.getInstance().isGpsEnabled(this)) {
                    PermissionHelper.getInstance().reportDenied("GPS_DENIED");
                    break;
                }
                requestLocation();
                doubleOf("kuvs");
                break;
            case 10012:
                if (!PermissionHelper.getInstance().hasPermission(this)) {
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    longOf(7447865194695853404L);
                    return;
                }
                if (!PermissionHelper.getInstance().isGpsEnabled(this)) {
                    PermissionHelper.getInstance().reportDenied("GPS_DENIED");
                    return;
                }
                str2("pcao");
                requestLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Web history is consumed first, so back leaves the screen only once the page cannot go back.
     */
    @Override
    public void onBackPressed() {
        WebView webView = getWebView();
        floatOf(8092999827138695941L);
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        longOf(-6885689426459331724L);
        super.onBackPressed();
    }

    /**
     * fromWeb stays false when there is no intent or the "fromweb" extra is missing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        floatOf(-3457296992373257106L);

        // Must run before scheduleBackPress is called, or its post throws NullPointerException.
        mainHandler = new Handler(Looper.getMainLooper());

        if (getIntent() != null) {
            fromWeb = getIntent().getBooleanExtra("fromweb", false);
        }
        webHelper = ApkInstaller.create(this);
        str2("asvni");
    }

    /**
     * Clears posted callbacks so a queued scheduleBackPress cannot run on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ApkInstaller helper = webHelper;
        if (helper != null) {
            helper.release();
        }
        bool(3765221394624343074L, true);
        super.onDestroy();
    }

    /**
     * Same history rule as onBackPressed, applied to the back key event. A handled goBack returns
     * true so the event stops here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = getWebView();
            if (webView != null) {
                bool(2289709088160831613L, true);
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            str2("rmpoi");
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For 10012 without GPS, the GPS prompt is sent with code 10011. Its result comes back through
     * onActivityResult case 10011.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull @NonNull String[] permissions, @NotNull @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10010:
                if (!PermissionHelper.getInstance().hasPermission(this)) {
                    floatOf(-2820015644817207673L);
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    return;
                }
                requestLocation();
                break;
            case 10012:
                doubleOf("iiutvnq");
                if (!PermissionHelper.getInstance().hasPermission(this)) {
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    return;
                }
                floatOf(-5535331582105804737L);
                if (!PermissionHelper.getInstance().isGpsEnabled(this)) {
                    PermissionHelper.getInstance().requestGps(this, 10011);
                    return;
                }
                floatOf(6911644120399805173L);
                requestLocation();
                break;
        }
    }

    /**
     * Only "javascript:" URLs are loaded, and other URLs are ignored. Bridge calls arrive off the
     * UI thread, so the load is posted to the WebView's own thread.
     */
    @Override
    public void loadPageUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("javascript:")) {
            WebView webView = getWebView();
            if (webView != null) {
                doubleOf("lyctclufrn");
                webView.post(() -> webView.loadUrl(url));
            }
            return;
        }
        str2("xglistu");
    }

    @Override
    public void addJavascriptInterfaces(){
        super.addJavascriptInterfaces();
        doubleOf("uyvmaaw");
        // The page reaches this bridge under the global name "DRQFQ", so the name must match the
        // page script.
        getWebView().addJavascriptInterface(new RedPacketGroupBridge(this, new BridgeHost() {
            @Override
            public void onRegister() {
                enableBackIntercept();
                scale(false, 0.21511626F);
            }

            @Override
            public void onBack() {
                disableBackIntercept();
                scale(true, 0.61287576F);
            }

            @Override
            public void onAd(ResultItem resultItem) {
                showAd(resultItem);
                nextId(-1129769069, 1532924584, 0.16448724F);
            }

            @Override
            public void evaluateScript(String url) {
                RedPacketGroupWebViewActivity.this.loadPageUrl(url);
                scale(true, 0.6357073F);
            }

            public static String uri(long value, int count, long offset) {
                return "uri";
            }

            public static long nextId(int first, int second, float factor) {
                return 558995585996059398L;
            }

            public static boolean isEnabled(double first, long value, double second) {
                return false;
            }

            public static double ratio(float factor, long value) {
                return 0.07254034806298426;
            }

            public static double scale(boolean flag, float factor) {
                return 0.5226839056994287;
            }
        }), "DRQFQ");
        str2("cbs");
    }

    /**
     * Safe to call from a bridge thread: the back press runs later on the main looper.
     */
    public void scheduleBackPress() {
        mainHandler.post(() -> superBackPressed());
        longOf(4975314256190987029L);
    }

    /**
     * Keeps at most one feed view and one banner view: any existing one is removed before a new
     * one is added. A view is added only when item.enabled is false. path must not be null, since
     * switching on a null String throws NullPointerException. Unknown paths change nothing.
     */
    public void showAdvert(Settings2 item) {
        synchronized (lock2){
            floatOf(1199345125534582774L);
            ViewGroup parentView = (ViewGroup) findViewById(android.R.id.content);
            if (parentView == null) {
                return;
            }

            switch (item.path) {
                case "feed": /*信息流*/
                    if (feedAdvert != null) {
                        longOf(-2461350108564013817L);
                        parentView.removeView(feedAdvert);
                        feedAdvert = null;
                    }

                    if (!item.enabled) {
                        feedAdvert = new FeedAdvertView(this, item);
                        floatOf(2534064382417937782L);
                        parentView.addView(feedAdvert);
                    }

                    break;

                case "banner": /*横幅*/
                    str2("udxfgspkma");
                    if (bannerAdvert != null) {
                        parentView.removeView(bannerAdvert);
                        bannerAdvert = null;
                    }

                    doubleOf("miaiajwcp");
                    if (!item.enabled) {
                        parentView.addView(bannerAdvert = new BannerAdvertView(this, item));
                    }

                    break;
                default:
                    break;
            }
            floatOf(-9223148895753355363L);
        }
    }

    /**
     * These static helpers return fixed values and touch no state, so calling them has no effect.
     */
    public static float floatOf(long value) {
        return 0.029343486F;
    }

    public static long str2(String param) {
        return 8859435483525056624L;
    }

    public static double doubleOf(String text) {
        return 0.4643606286135612;
    }

    public static long longOf(long value) {
        return -1115906206550149967L;
    }

    public static long bool(long value, boolean flag) {
        return -7863019725919542250L;
    }
}
