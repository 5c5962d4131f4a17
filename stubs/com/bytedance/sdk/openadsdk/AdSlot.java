package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Stand-in for the CSJ SDK ad request.
 */
public class AdSlot {
    String codeId;
    int width;
    int height;
    float expressWidth;
    float expressHeight;
    boolean express;
    int adCount = 1;
    String userId;
    int orientation;
    int rewardAmount;
    String rewardName;
    MediationAdSlot mediationAdSlot;

    /**
     * Orientation, reward amount, reward name and the express size are stored but have no getters
     * here, while the CSJ AdSlot exposes them.
     */
    public String getCodeId() { return codeId; }
    public int getImgAcceptedWidth() { return width; }
    public int getImgAcceptedHeight() { return height; }
    public int getAdCount() { return adCount; }
    public boolean isExpressAd() { return express; }
    public String getUserID() { return userId; }
    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.width = width; slot.height = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; slot.express = true; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setUserID(String userId) { slot.userId = userId; return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }
        public AdSlot build() { return slot; }
    }
}
