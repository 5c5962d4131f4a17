/*
 * Holds an integer preload flag, starting at 0, that JavaScript in a WebView can read through
 * getPreloadFlag.
 */
package app.web2;

import android.webkit.JavascriptInterface;

public class PreloadBridge {
    private int preloadFlag = 0;

    @JavascriptInterface
    public int getPreloadFlag() {
        return preloadFlag;
    }
    public void setPreloadFlag(int preloadFlag){
        this.preloadFlag = preloadFlag;
    }
}
