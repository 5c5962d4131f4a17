package app.ads;

import ads.sdk.AdManager2;
import app.sdk.core.ads.model.AdConfig2;
import app.sdk.core.ads.model.AdConfigResponse;

/**
 * Hands out the app's configuration template (bottom navigation, WeChat id) from the ad config that the
 * server answered.
 */
public class AdVideoCallbacks {
    private static final AdVideoCallbacks instance = new AdVideoCallbacks();

    public static AdVideoCallbacks getInstance() {
        return instance;
    }

    public AdConfig2 getConfig() {
        AdConfigResponse.AdConfigModel model = AdManager2.getInstance().getAdConfig();
        return model == null ? null : model.getTemplate();
    }
}
