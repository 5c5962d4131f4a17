/*
 * Process-wide holder of the ad SDK's start-up inputs and server configuration. initCore (or
 * initSdk) stores the Application and the AdRequest; init then starts AdSdkLauncher with the
 * request's user id, ad unit id and debug flag, and the launcher's callback sets started and tells
 * the listener. setAdConfig stores the server configuration and copies its A/B test groups into
 * sdkConfig. Each getter below works from request, adConfig, the user store or the context, and
 * answers null, "" or false while its source is missing.
 */
package ads.sdk;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.AdEventListener;
import app.ads.sdk.AdRequest;
import app.sdk.core.ads.model.AdConfigResponse;
import app.sdk.core.ads.model.UserInfoBean;
import app.util6.AppInfoUtils2;
import session.UserModelStore;

/**
 * Core state of the ad SDK: the app context, the start-up request, the ad configuration and the
 * logged-in user. Starts the CSJ/GroMore SDK through AdSdkLauncher.
 */
public class AdManager2 {
    private static final AdManager2 INSTANCE = new AdManager2();

    private Application context;
    private AdRequest request;
    private AdEventListener listener;
    private AdConfigResponse.AdConfigModel adConfig;
    private boolean started;
    /**
     * Latest result per platform name; a later report for the same platform overwrites the earlier
     * one.
     */
    private final Map<String, Integer> platformResults = new HashMap<>();
    public final SdkConfig sdkConfig = new SdkConfig();

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    public void bindContext(Application app) {
        this.context = app;
    }

    public void initCore(Application app, AdRequest request) {
        this.context = app;
        this.request = request;
    }

    /**
     * initCore has to run first, because init returns without starting when the context or request
     * is missing.
     */
    public void initSdk(Application app, AdRequest request, AdEventListener listener) {
        initCore(app, request);
        init(listener);
    }

    /**
     * Starts the SDK with the stored request and reports the start to the listener.
     */
    public void init(AdEventListener listener) {
        // Stored even when start-up is skipped below, so a later init call is needed to start the
        // SDK and can swap the listener.
        this.listener = listener;
        if (context == null || request == null) {
            return;
        }
        new AdSdkLauncher(context).initialize(request.getUserId(), request.getAdUnitId(), request.isDebug(),
                new AdSdkLauncher.InitCallback() {
                    @Override
                    public void onSuccess() {
                        // Set only on success. After onFailed it stays false, and the
                        // started-gated getters keep returning null.
                        started = true;
                        // Reads the field rather than the argument, so the listener of the most
                        // recent init call gets the result.
                        if (AdManager2.this.listener != null) {
                            AdManager2.this.listener.onStart();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (AdManager2.this.listener != null) {
                            AdManager2.this.listener.onError(code, msg);
                        }
                    }
                });
    }

    public boolean isStarted() {
        return started;
    }

    public Context getContext() {
        return context;
    }

    public AdRequest getRequest() {
        return request;
    }

    public AdConfigResponse.AdConfigModel getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfigResponse.AdConfigModel adConfig) {
        this.adConfig = adConfig;
        // Passing null clears both the config and the copied config text.
        sdkConfig.configText = adConfig == null ? null : adConfig.getAb_test_groups();
    }

    public UserInfoBean getUserModel() {
        return UserModelStore.getInstance().getUserModel();
    }

    public String getTokenFromUserModel() {
        UserInfoBean user = getUserModel();
        // Returns the id of the stored user model; null when there is no user or the user has no
        // model.
        return user == null || user.getModel() == null ? null : user.getModel().getId();
    }

    public String getUserModelId() {
        String id = getTokenFromUserModel();
        // Turns a missing id into "", so callers can concatenate it without a null check.
        return id == null ? "" : id;
    }

    public String getStoreToken() {
        return request == null ? null : request.getToken();
    }

    public String getAppIdString() {
        return request == null ? null : request.getAdUnitId();
    }

    public String getSdkName() {
        return request == null ? null : request.getUserId();
    }

    public String getChannelOrDefault() {
        if (request == null) {
            return "";
        }
        // Prefers the slot and falls back to the placement id when the slot is null or empty. For
        // example, slot "" with placement "p1" gives "p1".
        return TextUtils.isEmpty(request.getSlot()) ? request.getPlacementId() : request.getSlot();
    }

    public String getMediaIdFromConfig() {
        return adConfig == null ? null : adConfig.getAid();
    }

    public String getVersionCode() {
        return context == null ? null : AppInfoUtils2.getVersionName(context);
    }

    public String getDeviceId() {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isFtAllowed() {
        // Only the exact string "1" allows it; "true" or a missing value give false.
        return adConfig != null && "1".equals(adConfig.getFt());
    }

    public boolean isAftAllowed() {
        return adConfig != null && "1".equals(adConfig.getAft());
    }

    public boolean isStatusEnabled() {
        // Enabled only while off is 0; without a config it is disabled.
        return adConfig != null && adConfig.getOff() == 0;
    }

    public String getSdkChannelIfReady() {
        // Null until the SDK has started, even when a request is already stored.
        return started ? getChannelOrDefault() : null;
    }

    public AdRequest getSdkAppInfo() {
        return started ? request : null;
    }

    /**
     * Version information of the ad configuration in use (its A/B test groups).
     */
    public static class SdkConfig {
        private String configText;
        private boolean sslAllowed;

        public String getConfigText() {
            return configText;
        }

        public boolean isSslAllowed() {
            return sslAllowed;
        }
    }

    public void reportPlatformResult(String platform, int type) {
        // A null platform is ignored instead of stored under a null key.
        if (platform != null) {
            platformResults.put(platform, type);
        }
    }
}
