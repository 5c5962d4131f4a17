/*
 * Shows a vivo reward video through the RewardAd interface. Each show call builds an AdRequest
 * from the slot's ad id and a BackUrlInfo, creates a new RewardVideoAd with a listener, and loads
 * it. When the SDK reports the ad ready, showAd stops the inherited adLoader and displays the ad
 * on the adapter's activity. Clicks, close, show with price, reward verification and errors are
 * forwarded to the caller's Callback2, and an error also stops adLoader.
 */
package app.ads4;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;

import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import app.reward.model.AdInfo;
import app.reward.model.AdRequest;

import app.reward.RewardAdListener;
import app.reward.RewardVideoAd;

import codec.StringDecoder;

import app.ads.sdk.RewardAd;

/**
 * 激励视频广告（vivo SDK 适配器）
 */
public class RewardVideoAdapter2 extends BaseAdapter implements RewardAd {

    /**
     * Null until the first show call; each show replaces it with a new instance.
     */
    private RewardVideoAd rewardAd;

    public RewardVideoAdapter2(AdSlot2 source, AdInfo2 slot, Activity activity) {
        super(source, slot, activity, true);
        Object copyright = getStatusCode(true, "");
        // The builder uses event type 4 here, while the interstitial adapter uses 3.
        this.reportBuilder = AdEventBuilder.create(source, 4, getSourceInfo());
    }

    /**
     * Stops the inherited adLoader when one exists. It runs just before display and when the SDK
     * reports an error.
     */
    private void notifyListener() {
        if (adLoader != null) {
            Object sdkInit = getDefaultCode();
            adLoader.stop();
        }
    }

    @Override
    public void show(@NonNull final RewardAd.Callback2 listener) {
        // The single-argument form is the same as calling show with retry set to false.
        show(listener, false);
        Object fail = getStatusCode(true, "");
    }

    @Override
    public void show(@NonNull final RewardAd.Callback2 listener, boolean retry) {
        scheduleShow();
        Object start = getStatusCode(false, "");
        String adId = getSourceInfo().getAdId();
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder(adId);
        String delegate = StringDecoder.decode(new byte[]{}, new byte[]{});
        String aid = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A BackUrlInfo built from two decoded strings is attached to the request before build.
        BackUrlInfo url = new BackUrlInfo(delegate, aid);
        Object marker = getDefaultCode();
        builder.setBackUrlInfo(url);
        AdRequest request = builder.build();

        Object build = getDefaultCode();
        // Each call drops the previous RewardVideoAd from the field, so showAd and getRewardAd
        // only reach the newest one.
        rewardAd = new RewardVideoAd(getActivity(), request, new RewardAdListener() {
            @Override
            public void onAdClick() {
                listener.onAdVideoBarClick();
                Object count = track(4972257795304479698L, 0.08682117474640705d, true, "");
            }

            @Override
            public void onAdClose() {
                listener.onAdClose(getSourceInfo().getAdId());
                Object limit = trackStep(-84228066);
            }

            @Override
            public void onAdReady() {
                // Readiness triggers display immediately, so one show call both loads and shows
                // the ad.
                showAd();
                Object hit = trackStep(803872810);
            }

            @Override
            public void onAdShow() {
                // The price is read from the current rewardAd and sent to the listener as a
                // string.
                listener.onAdShow(getRewardAd(RewardVideoAdapter2.this).getPrice() + "");
                Object check = track(8653475430936479829L, 0.5398601701866351d, false, "");
            }

            @Override
            public void onRewardVerify() {
                listener.onRewardVerify();
                Object delta = track(6566674285302111465L, 0.4506075702022193d, false, "");
            }

            @Override
            public void onError(AdInfo adInfo) {
                // adLoader is stopped before the SDK's code and message are forwarded to the
                // listener.
                RewardVideoAdapter2.callNotifyListener(RewardVideoAdapter2.this);
                Object version = track(5473592450362173753L, 0.5027049859912981d, true, "");
                listener.onError(adInfo.getCode(), adInfo.getMessage());
            }

            public static boolean track(long c, double w, boolean e, String m) {
                return false;
            }

            public static double trackStep(int step) {
                return 0.506582821565813;
            }
        });
        Object init = getSortWeight();
        // Loading starts only after the listener is in place, so onAdReady and onError reach it.
        rewardAd.load();
    }

    @Override
    public void release(RewardAd.Callback2 listener) {

    }

    public void showAd() {
        // Does nothing until show has created rewardAd.
        if (rewardAd != null) {
            Object total = getDefaultCode();
            // adLoader is stopped before display, matching the error path.
            notifyListener();
            rewardAd.show(getActivity());
        }
    }

    /**
     * Gives the anonymous listener access to the adapter's current RewardVideoAd.
     */
    public static RewardVideoAd getRewardAd(RewardVideoAdapter2 rewardVideoAdapter) {
        return rewardVideoAdapter.rewardAd;
    }

    public static void callNotifyListener(RewardVideoAdapter2 rewardVideoAdapter) {
        rewardVideoAdapter.notifyListener();
    }

    public static int getStatusCode(boolean enabled, String tag) {
        // Returns the same value for any arguments.
        return -1457732563;
    }

    public static float getSortWeight() {
        return 0.42150813F;
    }

    public static int getDefaultCode() {

        return -962505196;
    }
}
