package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the GroMore splash fallback request (network, slot id, app id, app key).
 */
public abstract class MediationSplashRequestInfo {
    private final String adnName;
    private final String adnSlotId;
    private final String appId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAdnName() { return adnName; }
    public String getAdnSlotId() { return adnSlotId; }
    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
}
