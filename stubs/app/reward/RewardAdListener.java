package app.reward;

import app.reward.model.AdInfo;

/**
 * Stand-in for the vivo ad SDK's reward video listener.
 */
public interface RewardAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onRewardVerify();

    void onAdClose();

    void onError(AdInfo adInfo);
}
