package app.ads;

import android.app.Activity;

import org.json.JSONObject;

import app.net.ResultCallback;
import app.sdk.core.ads.model.AdConfig2;

/**
 * The SDK's bridge to the app: opens ad popup pages, sends the server requests of the web pages and
 * keeps the user's coin and cash.
 */
public interface AppBridge {
    void openPage(Activity activity, String url, ResultItem resultItem);

    void setListener(ApiCallback.Listener listener);

    void setDebug(boolean debug);

    boolean hasAdModel();

    AdConfig2 getTemplate2();

    void postRequest(String baseUrl, String endpoint, JSONObject params, ResultCallback callback);

    void sendRequest(String baseUrl, String endpoint, JSONObject params, ResultCallback callback);

    void postEvent(String baseUrl, String trackingId, JSONObject params, ResultCallback callback);

    void setEnabled(boolean enabled);

    void setCoin2(int coin);

    void setBonusCash2(double bonusCash);

    double getBonusCash2();

    boolean isAdEnabled();

    boolean canShowAd();

    interface ResultItem {
        void onResult(String result, String fromUrl);

        void onError(String message);
    }

    interface ApiCallback {
        interface Listener {
        }
    }
}
