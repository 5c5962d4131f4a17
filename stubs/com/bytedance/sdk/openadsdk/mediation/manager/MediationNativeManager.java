package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the GroMore manager of a native ad.
 */
public class MediationNativeManager extends MediationBaseManager {
    private final boolean express;

    public MediationNativeManager(MediationAdEcpmInfo ecpmInfo) {
        this(ecpmInfo, false);
    }

    public MediationNativeManager(MediationAdEcpmInfo ecpmInfo, boolean express) {
        super(ecpmInfo);
        this.express = express;
    }

    /**
     * Whether the network draws the ad itself (a template ad) rather than leaving it to the app.
     */
    public boolean isExpress() {
        return express;
    }
}
