package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the GroMore manager of a reward ad.
 */
public class MediationRewardManager extends MediationBaseManager {
    public MediationRewardManager(MediationAdEcpmInfo ecpmInfo) {
        super(ecpmInfo);
    }
}
