package app.ads.config;

import android.app.Activity;

import ads.sdk.AdManager2;
import app.ads.sdk.AdCallbacks;
import app.ads.sdk.AdSdkFacade;
import app.ads2.JsonHelper;
import app.net.ApiClient;
import app.net.ResultCallback;
import app.sdk.core.ads.model.AdConfigResponse;

/**
 * Whether ads may be requested, read from the server's ad configuration: no configuration or
 * "off" disables them, and its switch value blocks (1), limits (2) or pauses (3) them. A login hands
 * on here to fetch that configuration.
 */
public class AdConfig {
    public static final int SWITCH_BLOCKED = 1;
    public static final int SWITCH_LIMITED = 2;
    public static final int SWITCH_PAUSED = 3;

    private boolean fetching;

    public interface LoadCallback {
        void onLoad(int status);
    }

    private AdConfigResponse.AdConfigModel model() {
        return AdManager2.getInstance().getAdConfig();
    }

    public boolean isDisabled(boolean checkOff) {
        AdConfigResponse.AdConfigModel model = model();
        return model == null || (checkOff && model.getOff() == 1);
    }

    public boolean isBlocked() {
        AdConfigResponse.AdConfigModel model = model();
        return model != null && model.getSwitchTo() == SWITCH_BLOCKED;
    }

    public boolean isLimited() {
        AdConfigResponse.AdConfigModel model = model();
        return model != null && model.getSwitchTo() == SWITCH_LIMITED;
    }

    public boolean isPaused() {
        AdConfigResponse.AdConfigModel model = model();
        return model != null && model.getSwitchTo() == SWITCH_PAUSED;
    }

    /**
     * After a login: whether the ad configuration is still on its way from the app server.
     */
    public boolean checkShown() {
        return fetching;
    }

    /**
     * Whether the ad configuration in hand stays; a login forces it to be fetched anew.
     */
    public boolean showAd(boolean force) {
        return !force && model() != null;
    }

    /**
     * Fetches the ad configuration from the app server and keeps its model in AdManager2.
     */
    public void close() {
        fetching = true;
        ApiClient.getInstance().fetchAdConfig(new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                fetching = false;
                AdConfigResponse result = JsonHelper.fromJson(data, AdConfigResponse.class);
                if (result != null && result.getStatus() == 0) {
                    AdManager2.getInstance().setAdConfig(result.getModel());
                }
            }

            @Override
            public void onError(int code, String msg, String body) {
                fetching = false;
            }
        });
    }

    /**
     * Preloads the ad with the code; the callback hears 1 once it is loaded, 0 otherwise.
     */
    public void load(Activity activity, String code, LoadCallback callback) {
        AdCallbacks callbacks = AdSdkFacade.getAdManager().getConfigManager(activity);
        if (callbacks == null) {
            callback.onLoad(0);
            return;
        }
        callbacks.loadAd(code, new AdCallbacks.LoadListener() {
            @Override
            public void onError(int errorCode, String message) {
                callback.onLoad(0);
            }

            @Override
            public void onSuccess() {
                callback.onLoad(1);
            }
        });
    }

    /**
     * Reports that the ad or notice with the code was shown on the screen (enabled: counted as an
     * ad exposure) to the event stream.
     */
    public void logEvent(Activity activity, String code, boolean enabled) {
        org.json.JSONObject props = new org.json.JSONObject();
        try {
            props.put("code", code == null ? "" : code);
            props.put("page", activity == null ? "" : activity.getClass().getSimpleName());
            props.put("ad", enabled);
        } catch (org.json.JSONException ignored) {
        }
        app.ads5.AdReporter.trackCustom("ad_notice_show", props);
    }
}
