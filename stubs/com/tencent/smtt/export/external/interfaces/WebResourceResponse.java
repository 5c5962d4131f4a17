package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/** Stand-in for the X5 SDK's response (see com.tencent.smtt.sdk.WebView). */
public class WebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;
    private final int statusCode;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
        this.statusCode = 200;
    }

    public WebResourceResponse(android.webkit.WebResourceResponse response) {
        this.mimeType = response.getMimeType();
        this.encoding = response.getEncoding();
        this.data = response.getData();
        this.statusCode = response.getStatusCode();
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Built from mime type, encoding and data only, so the status code read from an error response
     * is not passed back.
     */
    public android.webkit.WebResourceResponse toSystem() {
        return new android.webkit.WebResourceResponse(mimeType, encoding, data);
    }
}
