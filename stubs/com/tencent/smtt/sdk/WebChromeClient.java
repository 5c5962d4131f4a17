package com.tencent.smtt.sdk;

import android.net.Uri;

/** Stand-in for the X5 SDK's chrome client (see WebView). */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }

    public abstract static class FileChooserParams {
    }
}
