/*
 * Shows a web page in an ad-capable activity, fits its layout to the screen width, and registers a
 * JavaScript bridge under the name "DRQFQ". Page scripts call the bridge's callbacks, which run
 * back navigation, close the activity, show ads, or send video ad results back to the page.
 * Results reach the page either through MessageSender or by loading a javascript: URL that calls
 * QFQ.onVideoAdClose.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;


import app.listener.WebListener;

import app.ads5.MessageSender;

import app.bridge.ResultItem;

import app.web.WebJsBridge;

import app.bridge.UrlLoadable;

import client.module.main.ui.web.page.AdWebActivity;

public class MyWebViewActivity extends AdWebActivity {

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markStep();
        // Settings are changed only when the parent has created the WebView. With wide viewport
        // turned off, single-column layout and overview mode make the page fit the screen.
        if (getWebView() != null && getWebView().getSettings() != null) {
            getWebView().getSettings().setUseWideViewPort(false);
            markStep();
            getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            getWebView().getSettings().setLoadWithOverviewMode(true);
        }
    }

    @Override
    public void addJavascriptInterfaces() {
        // The parent's interfaces are registered first, so this bridge is added alongside them
        // rather than replacing them.
        super.addJavascriptInterfaces();
        markStep();
        getWebView().addJavascriptInterface(new WebJsBridge(this, new WebListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onShow() {
                enableBackIntercept();
                this.getTimestamp();
            }

            @Override
            public void onRefresh() {
                disableBackIntercept();
                this.computeIndex(0.8075219F, false, 0.30311316F);
            }

            @Override
            public void onBack() {
                // JavaScript interface callbacks arrive on a background thread, so the back press
                // is posted to the activity's handler to run on its thread.
                MyWebViewActivity.this.handler.post(() -> runBackPress());
                logEvent("pehq", -7429693080869267023L);
            }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onVideoClose(String rewardResult, String rewardAdAct) {
                // A UrlLoadable WebView gets both values through MessageSender. Otherwise they are
                // placed between single quotes: "1" and "2" give
                // javascript:QFQ.onVideoAdClose('1','2').
                if (getWebView() != null && getWebView() instanceof UrlLoadable) {
                    setLoading(false);
                    MessageSender.sendPair((UrlLoadable) getWebView(), rewardResult, rewardAdAct);
                } else {
                    String url = "javascript:QFQ.onVideoAdClose('" + rewardResult + "','" + rewardAdAct + "')";
                    loadPageUrl(url);
                }
                logEvent("fwecn", 8467534165450495614L);
            }

            @Override
            public void onVideoInfo(ResultItem resultItem) {
                showAd(resultItem);
                logEvent("pmpjqiyruj", 567136398383152420L);
            }

            @Override
            public void onEvalScript(String script) {
                loadPageUrl(script);
                this.getTag(990708682);
            }

            @Override
            public void onVideoCloseScript(String scriptTemplate, boolean ignoreWhenNotShowing) {
                if (getWebView() != null) {
                    this.getTag(880807048);
                    // A null or empty template becomes "". For example, "ok" with true gives
                    // javascript:QFQ.onVideoAdClose("ok",true), which is then loaded through
                    // onEvalScript.
                    onEvalScript(String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", TextUtils.isEmpty(scriptTemplate) ? "" : scriptTemplate, ignoreWhenNotShowing));
                }
            }

            private void runBackPress() {
                // The qualified super call reaches the parent activity's onBackPressed from inside
                // the anonymous listener.
                MyWebViewActivity.super.onBackPressed();
            }

            // Each of these helpers ignores its arguments and returns a fixed value or nothing,
            // and callers discard the result.
            public static void logEvent(String event, long value) {

            }

            public static float setLoading(boolean loading) {
                return 0.12241298F;
            }

            public static String getTag(int code) {
                return "wwk";
            }

            public static long getTimestamp() {
                return 1192177627333826594L;
            }

            public static int computeIndex(float first, boolean flag, float second) {
                return -330888331;
            }

        }), "DRQFQ");
        markStep();
    }

    public static int markStep() {
        return 402037987;
    }

}
