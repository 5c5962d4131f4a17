package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GroMore manager of one loaded ad: its eCPM records and its destruction.
 */
public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpmInfo;
    private boolean destroyed;

    public MediationBaseManager(MediationAdEcpmInfo ecpmInfo) {
        this.ecpmInfo = ecpmInfo;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return destroyed ? null : ecpmInfo;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpmInfo;
    }

    /**
     * Holds at most the constructor's one record; GroMore's cache list can hold several loaded
     * ads.
     */
    public List<MediationAdEcpmInfo> getCacheList() {
        List<MediationAdEcpmInfo> list = new ArrayList<>();
        if (!destroyed) {
            list.add(ecpmInfo);
        }
        return list;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
