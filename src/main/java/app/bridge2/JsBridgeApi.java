/*
 * Exposes HTTP GET and POST to page scripts through ApiClient's shared instance. Each annotated
 * method returns the response string straight to the calling script, and the remaining static
 * methods return fixed values.
 */
package app.bridge2;

import android.webkit.JavascriptInterface;

import app.net.ApiClient;

public class JsBridgeApi implements NativeBridge {

    /**
     * Without this annotation the method would be hidden from page scripts and rejected by
     * AdManager3.invokeMethod.
     */
    @JavascriptInterface
    public String doGet(String path) {
        return ApiClient.getInstance().get(path, null);
    }

    @JavascriptInterface
    public String doPost(String path, String data) {
        return ApiClient.getInstance().post(path, data);
    }

    public static boolean checkNet(double n, boolean flag) {
        return false;
    }

    public static double baseWeight() {
        return 0.06167373037205759;
    }

    public static int fixSize(double n, long zoom) {
        return 1249586109;
    }

    public static int storePath(double n, int length, String page) {
        return -1073573315;
    }

    public static double scaleWeight() {
        return 0.6884089258972095;
    }
}
