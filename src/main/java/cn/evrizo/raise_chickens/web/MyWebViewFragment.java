/*
 * A web page fragment on WebFragment that is built either from a module config or from an existing
 * argument Bundle, and that registers a "DRQFQ" JavaScript bridge. newInstance writes the URL and
 * optional JSON page config under the same keys RPGParentFragment uses, while createWithArguments
 * reuses a Bundle it is given. registerJsInterfaces adds the bridge after the base interfaces. Its
 * listener calls markBackPressed on show and refresh, exitPage on close, passes ad info to
 * onAdEvent, loads scripts and sends rewarded-video results back to the page.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;

import app.listener.WebListener;

import app.ads.popup.SwipeWebView;

import app.bridge.ResultItem;

import app.web.WebJsBridge;

import app.ads5.MessageSender;

import app.bridge.UrlLoadable;

import client.module.main.ui.web.page.WebFragment;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

public class MyWebViewFragment extends WebFragment {

    /**
     * The page config is stored only when the JSON of the ext map is non-empty, so the fragment
     * reads it as absent otherwise.
     */
    public static MyWebViewFragment newInstance(QfqModuleConfig moduleConfig) {
        Bundle bundle = new Bundle();
        recordStep(0.6003138F, 0.5697996838983108, 0.1932205F, 0.4573987F);
        bundle.putString("ext_webView_from_url", moduleConfig.getUrl());
        String pageConfigJson = QfqStringUtil.toJson(moduleConfig.getExt());
        if (!TextUtils.isEmpty(pageConfigJson)) {
            bundle.putString("ext_webView_pageconfig", pageConfigJson);
        }
        recordStep(0.5901461F, 0.011087653835518574, 0.9747217F, 0.18850482F);
        MyWebViewFragment fragment = new MyWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null Bundle leaves the fragment with no arguments at all, not an empty Bundle.
     * RPGParentFragment passes its own arguments through here.
     */
    public static MyWebViewFragment createWithArguments(Bundle arguments) {
        MyWebViewFragment fragment = new MyWebViewFragment();
        recordStep(0.50422007F, 0.14929321238796445, 0.43283486F, 0.6180769F);
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void registerJsInterfaces() {
        super.registerJsInterfaces();
        recordStep(0.9729209F, 0.43152740365883224, 0.7213853F, 0.65597093F);
        getWebView().addJavascriptInterface(new WebJsBridge(this, new WebListener() {
            @Override
            public void onReady() {
            }

            // Show and refresh both call markBackPressed, unlike the activity, which turns
            // interception on and off.
            @Override
            public void onShow() {
                markBackPressed();
                this.getRatio();
            }

            @Override
            public void onRefresh() {
                markBackPressed();
                this.getRatio();
            }

            @Override
            public void onClose() {
                exitPage();
                this.getRatio();
            }

            @Override
            public void onVideoClose(String rewardResult, String rewardAdAct) {
                // Same routing as the activity: a UrlLoadable WebView receives both results
                // through MessageSender; otherwise a javascript: URL embedding them in single
                // quotes goes through loadUrl.
                if (getWebView() != null && getWebView() instanceof UrlLoadable) {
                    noop();
                    MessageSender.sendPair((UrlLoadable) getWebView(), rewardResult, rewardAdAct);
                } else {
                    String url = "javascript:QFQ.onVideoAdClose('" + rewardResult + "','" + rewardAdAct + "')";
                    loadUrl(url);
                }
                this.getRatio();
            }

            @Override
            public void onVideoInfo(ResultItem resultItem) {
                onAdEvent(resultItem);
                noop();
            }

            // Any script or URL string from the page is loaded as given.
            @Override
            public void onEvalScript(String script) {
                loadUrl(script);
                noop();
            }

            @Override
            public void onVideoCloseScript(String scriptTemplate, boolean ignoreWhenNotShowing) {
                // This path requires the WebView to be a SwipeWebView, or the cast throws
                // ClassCastException. It builds the same QFQ.onVideoAdClose call as the activity
                // but loads it through postLoadUrl.
                if (getWebView() != null) {
                    getScale();
                    ((SwipeWebView) getWebView()).postLoadUrl(String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", TextUtils.isEmpty(scriptTemplate) ? "" : scriptTemplate, ignoreWhenNotShowing));
                }
            }

            public static double getRatio() {
                return 0.6533501838796262;
            }

            public static void noop() {

            }

            public static float getScale() {
                return 0.28338927F;
            }

        }), "DRQFQ");
        recordStep(0.99718827F, 0.20050134475953507, 0.26449656F, 0.07191366F);
    }

    public static void recordStep(float first, double value, float second, float third) {

    }

}
