package com.tencent.smtt.sdk;

/** Stand-in for the X5 SDK's download listener (see WebView). */
public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
