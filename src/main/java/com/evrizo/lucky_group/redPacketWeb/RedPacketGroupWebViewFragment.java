package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

import model.Settings2;

import org.jetbrains.annotations.NotNull;

import app.bridge.ResultItem;

import redpacket.web.RedPacketGroupBridge;

import bridge.BridgeHost;

import permission.PermissionHelper;

import client.module.main.ui.web.page.WebFragment;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * Deprecated. Fragment counterpart of the activity: it uses the com.tencent.smtt WebView and
 * places ad views in the parent fragment's root view.
 */
@Deprecated
public class RedPacketGroupWebViewFragment extends WebFragment {

    private FeedAdvertView feedAdvert;
    private Observer<String> addressObserver;
    private BannerAdvertView bannerAdvert;

    private RedPacketGroupBridge jsBridge;
    private Handler mainHandler3;

    private Object lock3;

    public RedPacketGroupWebViewFragment() {
        mixInt(1863567540);
        lock3 = new Object();
    }

    private void evaluateAddress(String address) {
        loadLocationAddress(address);
    }

    private void registerLocation() {
        PermissionHelper.getInstance().register(this, addressObserver);
        str2();
    }

    /**
     * Null or empty addresses are not sent. The address is passed as a string argument to the
     * page's getLocationAddress function.
     */
    private void loadLocationAddress(String address) {
        if(!TextUtils.isEmpty(address)){
            mixInt(-854779520);
            WebView webView = getWebView();
            if(webView != null) {
                // keep the address inside the JS string literal
                String escaped = address.replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r");
                webView.post(() -> webView.loadUrl(String.format(Locale.getDefault(),
                        "javascript:%s(\"%s\");", "getLocationAddress", escaped)));
            }
        }
    }

    private void requestLocation() {
        PermissionHelper.getInstance().openSettings(getContext());
    }

    /**
     * The URL is always stored, even if null. The page config is added only when its JSON is
     * non-empty.
     */
    public static RedPacketGroupWebViewFragment newInstance(QfqModuleConfig moduleItem) {
        Bundle args = new Bundle();
        bool("tffv", 0.3507400326456511, true, false);
        args.putString("ext_webView_from_url", moduleItem.getUrl());

        String pageConfig = QfqStringUtil.toJson(moduleItem.getExt());
        if(!TextUtils.isEmpty(pageConfig)){
            args.putString("ext_webView_pageconfig", pageConfig);
        }

        RedPacketGroupWebViewFragment fragment = new RedPacketGroupWebViewFragment();
        fragment.setArguments(args);

        bool("pqvpdb", 0.7036045797242684, true, false);
        return fragment;
    }

    /**
     * Same request-code rules as the activity: 10010 is the permission, 10011 is GPS, and 10012 is
     * both.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bool("wfqvln", 0.4557072341547721, false, false);
        switch (requestCode) {
            case 10010:
                if (!PermissionHelper.getInstance().hasPermission(getContext())) {
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    break;
                }
                str(0.8960864F, "rnshwpeo", -2112474279, -3946354468545100483L);
                requestLocation();
                break;
            case 10011:
                if (!PermissionHelper.getInstance().isGpsEnabled(getContext())) {
                    bool("chexq", 0.8676795017058162, true, true);
                    PermissionHelper.getInstance().reportDenied("GPS_DENIED");
                    break;
                }
                requestLocation();
                break;
            case 10012:
                str(0.7958518F, "ojybhsu", 1862128122, -83167091739818039L);
                if (!PermissionHelper.getInstance().hasPermission(getContext())) {
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    return;
                }
                obj("vdyo", "eifq", -385901894);
                if (!PermissionHelper.getInstance().isGpsEnabled(getContext())) {
                    PermissionHelper.getInstance().reportDenied("GPS_DENIED");
                    return;
                }
                str2();
                requestLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        str(0.6999747F, "nylfsu", -676366758, 9032227962430773150L);
        mainHandler3 = new Handler(Looper.getMainLooper());
    }

    /**
     * Unregisters the address observer and drops posted callbacks, so no address reaches the page
     * after destroy.
     */
    @Override
    public void onDestroy() {
        PermissionHelper.getInstance().unregister(this);
        bool("hcqaxugqf", 0.9466160936037413, false, false);
        Handler handler = mainHandler3;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * requestGpsFromFragment with 10011 sends the GPS result back to this fragment's
     * onActivityResult case 10011.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull @NonNull String[] permissions, @NotNull @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        obj("rtc", "jym", -137076936);
        switch (requestCode) {
            case 10010:
                if (!PermissionHelper.getInstance().hasPermission(getContext())) {
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    return;
                }
                obj("ldx", "ytqcalpr", -1223019866);
                requestLocation();
                break;
            case 10012:
                if (!PermissionHelper.getInstance().hasPermission(getContext())) {
                    str(0.54413563F, "yooryh", 1196399013, -2421799898589748176L);
                    PermissionHelper.getInstance().reportDenied("PERMISSION_DENIED");
                    return;
                }
                if (!PermissionHelper.getInstance().isGpsEnabled(getContext())) {
                    PermissionHelper.getInstance().requestGpsFromFragment(this, 10011);
                    return;
                }
                mixInt(-1885122380);
                requestLocation();
                break;
        }
    }

    @Override
    public void registerJsInterfaces(){
        super.registerJsInterfaces();
        str2();
        // Kept in a field as well as registered under "DRQFQ", the name the page uses to call it.
        jsBridge = new RedPacketGroupBridge(this, new BridgeHost() {
            @Override
            public void onRegister() {
                markBackPressed();
                ratio(true);
            }

            @Override
            public void onBack() {
                exitPage();
                ratio(false);
            }

            @Override
            public void onAd(ResultItem resultItem) {
                onAdEvent(resultItem);
                ratio(true);
            }

            @Override
            public void evaluateScript(String url) {
                RedPacketGroupWebViewFragment.this.loadUrl(url);
                ratio(false);
            }

            public static double ratio(boolean flag) {
                return 0.37292970732169706;
            }
        });
        getWebView().addJavascriptInterface(jsBridge, "DRQFQ");
        str2();
    }

    /**
     * Ads go into the parent fragment's root view. Without a parent fragment, or when that root is
     * not a ViewGroup, nothing changes. At most one feed view and one banner view exist, and a
     * view is added only when item.enabled is false.
     */
    public void showAdvert(Settings2 item) {
        synchronized (lock3){
            str2();

            if (getParentFragment() == null) {
                return;
            }

            View rootParentView = getParentFragment().getView();

            str(0.89736867F, "txsjuy", -1938900784, 7899185224413367805L);
            ViewGroup parentView = null;
            if (rootParentView instanceof ViewGroup) {
                parentView = (ViewGroup) rootParentView;
            }

            if (parentView == null) {
                return;
            }

            str(0.7396667F, "cxsml", 591896823, -6795384642233246005L);

            switch (item.path) {
                case "feed": /*信息流*/
                    if(feedAdvert != null){
                        parentView.removeView(feedAdvert);
                        mixInt(-1430111717);
                        feedAdvert = null;
                    }

                    if (!item.enabled) {
                        feedAdvert = new FeedAdvertView(getActivity(), item);
                        str(0.0012239814F, "luylrwwxmg", -1631665152, -6424466117638294883L);
                        parentView.addView(feedAdvert);
                    }
                    break;
                case "banner": /*横幅*/
                    str(0.19297874F, "kpwfhdo", 1614437259, 2137644381569221882L);
                    if(bannerAdvert != null){
                        parentView.removeView(bannerAdvert);
                        bannerAdvert = null;
                    }

                    if (!item.enabled) {
                        str2();
                        parentView.addView(bannerAdvert = new BannerAdvertView(getActivity(), item));
                    }

                    break;
                default:
                    break;
            }

            mixInt(205485172);
        }
    }

    /**
     * Registers at most once: the observer is assigned before the post, so repeated calls, even
     * before the post runs, do not register twice. Requires onCreate to have set mainHandler3.
     */
    public void startLocationWatch() {
        if(addressObserver == null){
            mixInt(809457984);
            addressObserver = address -> evaluateAddress(address);
            mainHandler3.post(() -> registerLocation());
        }
        bool("yoxfpvpkuu", 0.809042203171718, false, true);
    }

    /**
     * Only "javascript:" URLs are loaded, and other URLs are ignored. The load is posted so that
     * bridge-thread callers reach the WebView on its own thread.
     */
    @Override
    public void loadUrl(String url){
        if (!TextUtils.isEmpty(url) && url.startsWith("javascript:")) {
            WebView webView = getWebView();
            mixInt(1856600103);
            if (webView != null) {
                webView.post(() -> webView.loadUrl(url));
            }
            return;
        }
        str2();
    }

    /**
     * Calls the page's global onBack function. The call is posted, so it runs after the current UI
     * work.
     */
    public void notifyBack() {
        WebView webView = getWebView();
        bool("dilh", 0.9026100821585279, true, true);
        if(webView != null){
            webView.post(() -> webView.loadUrl("javascript:onBack();"));
        }
    }

    /**
     * These static helpers return fixed values or do nothing, and touch no state.
     */
    public static void bool(String key, double val, boolean cond, boolean altCond) {}

    public static int str2() {
        return -240356043;
    }

    public static float str(float weight, String contextVal, int order, long defVal) {
        return 0.84166485F;
    }

    public static long obj(String msg1, String msg2, int count) {
        return 8756369502241521504L;
    }

    public static long mixInt(int val) {
        return -4450674393910052303L;
    }
}
