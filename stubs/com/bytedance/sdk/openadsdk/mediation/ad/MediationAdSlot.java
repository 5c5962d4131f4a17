package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GroMore extension of an ad request.
 */
public class MediationAdSlot {
    /**
     * Only the extra map and the splash info can be read back in this stub, while GroMore's slot
     * also has getters for mute, volume, reward and the other settings.
     */
    boolean muted;
    float volume;
    boolean bidNotify;
    boolean splashShakeButton;
    boolean useSurfaceView;
    int rewardAmount;
    String rewardName;
    boolean allowShowCloseBtn;
    final Map<String, Object> extraObject = new HashMap<>();
    MediationSplashRequestInfo splashRequestInfo;

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return splashRequestInfo;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }
        public Builder setVolume(float volume) { slot.volume = volume; return this; }
        public Builder setBidNotify(boolean bidNotify) { slot.bidNotify = bidNotify; return this; }
        public Builder setSplashShakeButton(boolean shake) { slot.splashShakeButton = shake; return this; }
        public Builder setUseSurfaceView(boolean use) { slot.useSurfaceView = use; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setAllowShowCloseBtn(boolean allow) { slot.allowShowCloseBtn = allow; return this; }
        public Builder setExtraObject(String key, Object value) { slot.extraObject.put(key, value); return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { slot.splashRequestInfo = info; return this; }
        public MediationAdSlot build() { return slot; }
    }
}
