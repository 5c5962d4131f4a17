package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Stand-in for the CSJ/GroMore SDK start-up settings: only the members the app calls.
 */
public class TTAdConfig {
    String appId;
    String appName;
    boolean debug;
    String data;
    boolean useMediation;
    MediationConfig mediationConfig;
    TTCustomController customController;

    /**
     * Only the app id has a getter here; the CSJ TTAdConfig also exposes its other settings.
     */
    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder data(String data) { config.data = data; return this; }
        public Builder useMediation(boolean useMediation) { config.useMediation = useMediation; return this; }
        public Builder setMediationConfig(MediationConfig mediationConfig) { config.mediationConfig = mediationConfig; return this; }
        public Builder customController(TTCustomController controller) { config.customController = controller; return this; }
        public TTAdConfig build() { return config; }
    }
}
