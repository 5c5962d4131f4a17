package app.ads.wrappers;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

/**
 * A reward video ad that passes every call to the wrapped ad.
 */
public class RewardVideoAdWrapper implements TTRewardVideoAd {
    private final TTRewardVideoAd ad;

    public RewardVideoAdWrapper(TTRewardVideoAd ad, String slotId, int adType) {
        this.ad = ad;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        ad.setRewardAdInteractionListener(listener);
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        ad.setRewardPlayAgainInteractionListener(listener);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        ad.showRewardVideoAd(activity);
    }

    @Override
    public MediationRewardManager getMediationManager() {
        return ad.getMediationManager();
    }
}
