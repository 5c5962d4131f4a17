/*
 * Rewarded variant of the full-screen video adapter, built with the flag set to true. It wraps the
 * caller's InteractionAd.Callback in an AdWrapper.AdEventListener and passes that listener to
 * showOrQueue. The listener forwards events and grants the reward on close unless the video was
 * skipped. On show it also schedules AdRepository.handleError after 3000 ms, adds activity data to
 * reportBuilder and records 5.
 */
package app.ads4;

import android.app.Activity;

import java.util.Map;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import app.ads.sdk.InteractionAd;
import app.ads2.ActivityUtils2;
import app.ads5.AdMonitorFacade;

import app.ads2.AdRepository;
import app.ads2.AppExecutors;
import codec.StringDecoder;

public class RewardVideoAd extends FullScreenVideoAdapter implements InteractionAd {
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
    public void show(final InteractionAd.Callback rewardedVideoListener) {
        // Defaults the showed flag to true.
        show(rewardedVideoListener, true);
    }

    @Override
    public void show(final InteractionAd.Callback rewardedVideoListener, final boolean showed) {
        AdWrapper.AdEventListener listener = new AdWrapper.AdEventListener() {
            // Scoped to one show call, because each call builds a new listener; only onSkip sets
            // it.
            private boolean skipped;

            @Override
            public void onError(int code, String errorMsg) {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onError(code, errorMsg);
                }
            }

            @Override
            public void onAdClose(String s) {
                if (rewardedVideoListener != null) {
                    // The reward goes out just before close, and only when onSkip never fired
                    // during this show.
                    if (!skipped) {
                        rewardedVideoListener.onVideoReward(s);
                    }
                    rewardedVideoListener.onAdClose(s);
                }
            }

            @Override
            public void onAdShow(String s) {
                // Runs on every show, even with a null callback, scheduling the task 3000 ms later
                // before the collected activity data goes into reportBuilder.
                AppExecutors.postDelayed(3000L, AdRepository::handleError);
                Map<String, Object> map = AdMonitorFacade.collectActivityData(ActivityUtils2.getCurrentActivity(), reportBuilder.getPlatform());
                reportBuilder.collectInfo(map);
                AdRepository.record(5);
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
                skipped = true;
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onSkippedVideo();
                }
            }
        };
        // Hands the built listener and the unchanged showed flag to the superclass.
        showOrQueue(listener, showed);
    }
}
