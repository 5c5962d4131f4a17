package app.ads4;

import android.app.Activity;

import java.util.Map;

import app.sdk.core.ads.model.AdInfo2;
import sdk.ad.mediation.core.model.AdSlot2;
import sdk.ad.mediation.core.lifecycle.ActivityTracker;

import app.ads2.AdUtils;
import app.ads5.AdReporter;
import app.text.StringDecoder;

public class RewardVideoAd extends FullScreenVideoAdapter implements AdContracts.RewardAd {
    public RewardVideoAd(AdSlot2 adSlot, AdInfo2 adInfo, Activity activity) {
        super(adSlot, adInfo, activity, true);
    }
    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public int getMediaType() {
        return 5;
    }

    @Override
    public String getPlacement() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showRewardAd(final AdContracts.RewardAd.RewardAdListener rewardedVideoListener) {
        showWithListener(rewardedVideoListener, true);
    }

    @Override
    public void showWithListener(final AdContracts.RewardAd.RewardAdListener rewardedVideoListener, final boolean showed) {
        AdContracts.AdWrapper.AdEventListener listener = new AdContracts.AdWrapper.AdEventListener() {
            @Override
            public void onError(int code, String errorMsg) {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onError(code, errorMsg);
                }
            }

            @Override
            public void onEvent(String s) {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onEvent(s);
                }
            }

            @Override
            public void onAdShow(String s) {
                AdUtils.AppExecutors.postDelayed(3000L, AdUtils.AdRepository::handleError);
                Map<String, Object> map = AdReporter.AdMonitorFacade.collectActivityData(ActivityTracker.instance().currentActivity(), statsReporter.getPlatform());
                statsReporter.collectInfo(map);
                AdUtils.AdRepository.onAdShown(5);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onAdShow(s);
                }
            }

            @Override
            public void onAdClicked() {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkip() {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onSkippedVideo();
                }
            }
        };
        play(listener, showed);
    }
}
