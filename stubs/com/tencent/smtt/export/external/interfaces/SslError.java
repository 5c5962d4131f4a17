package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the X5 SDK's certificate error (see com.tencent.smtt.sdk.WebView). */
public class SslError {
    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }

    public int getPrimaryError() {
        return error.getPrimaryError();
    }
}
