package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the GroMore manager of a splash ad.
 */
public class MediationSplashManager extends MediationBaseManager {
    public MediationSplashManager(MediationAdEcpmInfo ecpmInfo) {
        super(ecpmInfo);
    }
}
