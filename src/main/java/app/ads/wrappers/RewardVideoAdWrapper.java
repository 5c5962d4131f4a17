package app.ads.wrappers;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import app.ads.tracking.AdTracker;

/**
 * A reward video of a tracked slot: its show and bar clicks are recorded under the slot and type
 * before the caller's listener hears them; everything else goes to the ad.
 */
public class RewardVideoAdWrapper implements TTRewardVideoAd {
    private final TTRewardVideoAd ad;
    private final String slotId;
    private final int adType;

    public RewardVideoAdWrapper(TTRewardVideoAd ad, String slotId, int adType) {
        this.ad = ad;
        this.slotId = slotId;
        this.adType = adType;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        ad.setRewardAdInteractionListener(track(listener));
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        ad.setRewardPlayAgainInteractionListener(track(listener));
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        ad.showRewardVideoAd(activity);
    }

    @Override
    public MediationRewardManager getMediationManager() {
        return ad.getMediationManager();
    }

    private RewardAdInteractionListener track(RewardAdInteractionListener listener) {
        return new RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdTracker.trackShow(slotId, adType);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdTracker.trackClick(slotId, adType);
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (listener != null) {
                    listener.onVideoError();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                if (listener != null) {
                    listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, code, msg);
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {
                if (listener != null) {
                    listener.onRewardArrived(isRewardValid, rewardType, extra);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        };
    }
}
