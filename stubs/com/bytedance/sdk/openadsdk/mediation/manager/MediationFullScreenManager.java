package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the GroMore manager of a fullscreen ad.
 */
public class MediationFullScreenManager extends MediationBaseManager {
    public MediationFullScreenManager(MediationAdEcpmInfo ecpmInfo) {
        super(ecpmInfo);
    }
}
