/*
 * Turns broadcast results into a page call: each receiver reads an int extra and passes it, with a
 * function name, to callPage. callPage builds a URL from decoded text around that name and value,
 * then posts it to the web view.
 */
package com.example.sdk.module.bridge.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge.UrlLoadable;

import ad.webbridge.AdWebBridge;
import codec.StringCodec;

/**
 * Hands the results that other screens broadcast (a finished download, a WeChat share) back to the web page
 * as a call of the page's result function.
 */
public class ShareCallbackHolder {
    private final UrlLoadable webView;
    private final AdWebBridge nativeBridge;

    public ShareCallbackHolder(UrlLoadable webView, AdWebBridge nativeBridge) {
        this.webView = webView;
        this.nativeBridge = nativeBridge;
    }

    /**
     * With no web view the result is dropped.
     */
    private void callPage(String function, int result) {
        if (webView == null) {
            return;
        }
        // The URL is built in order: decoded text, the function name, decoded text, the result
        // number, decoded text.
        String url = StringCodec.decode(new byte[]{}, new byte[]{}) + function
                + StringCodec.decode(new byte[]{}, new byte[]{}) + result + StringCodec.decode(new byte[]{}, new byte[]{});
        webView.postLoadUrl(url);
    }

    /**
     * Inner classes, so each receiver reaches this holder's web view. A missing extra reports 0.
     */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            callPage(StringCodec.decode(new byte[]{}, new byte[]{}),
                    intent.getIntExtra(StringCodec.decode(new byte[]{}, new byte[]{}), 0));
        }
    }

    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            callPage(StringCodec.decode(new byte[]{}, new byte[]{}),
                    intent.getIntExtra(StringCodec.decode(new byte[]{}, new byte[]{}), 0));
        }
    }
}
