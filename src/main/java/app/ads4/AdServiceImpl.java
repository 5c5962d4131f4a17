/*
 * Implements AdService by handing each load request, together with its slot and activity, to an
 * AdLoaderFactory method and returning that method's result unchanged. The pairing of interface
 * methods to factory methods is fixed by the code and does not follow their names.
 * loadRewardByCode and loadVideoAd first set the slot's param to 1. playRewardVideo builds its own
 * slot, loads a video through the facade's ad manager and turns its callbacks into
 * VideoAdListener's show, error and complete events.
 */
package app.ads4;

import android.app.Activity;

import app.ads.sdk.AdAdapter;
import app.ads.sdk.AdCallbacks;
import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.AdService;
import app.ads.sdk.AdView;
import app.ads4.AdWrapper;
import app.ads.sdk.BannerAd;
import app.ads.sdk.InteractionAd;
import app.ads.sdk.NativeAd2;
import app.ads.sdk.NativeAdLoader;
import app.ads.sdk.RewardAd;
import app.ads.sdk.VideoAdListener;
import app.ads.sdk.WebAd;
import app.ads2.SdkNameUtil;
import app.ads5.AdLoaderFactory;

import ads.sdk.AdManager2;

import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

public class AdServiceImpl implements AdService {
    public static boolean checkFlag(float threshold, String message, long retryCount, double sampleRate) {
        return false;
    }

    @Override
    public AdView loadInterstitial(AdSlot2 adSlot2, Activity activity) {
        // Interstitial requests go to createOpeningAd; each method here picks its factory call
        // this way, not by matching names.
        return AdLoaderFactory.createOpeningAd(adSlot2, activity);
    }

    @Override
    public AdView loadSplash(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createFullscreenAd(adSlot2, activity);
    }

    @Override
    public NativeAd2 loadFeed(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createRewardAdLoader(adSlot2, activity);
    }

    @Override
    public AdAdapter loadNative(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createInterstitialLoader(adSlot2, activity);
    }

    @Override
    public AdAdapter loadRewardByCode(AdSlot2 adSlot2, String code, Activity activity) {
        // setParam changes the caller's slot object, so the caller still sees the value 1 after
        // this call returns.
        adSlot2.setParam(1);
        return AdLoaderFactory.createAdByName(adSlot2, code, activity);
    }

    @Override
    public BannerAd loadFullScreen(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createRewardAd(adSlot2, activity);
    }

    /**
     * videoListener is called without a null check on every path, including a failed load, so
     * callers must pass a non-null listener.
     */
    @Override
    public void playRewardVideo(Activity activity, String code, final VideoAdListener videoListener) {
        checkFlag(0.7965049f, "", -1683125674046477526L, 0.2114886584028155);
        // A blank code becomes null, so the slot is built with no ad code rather than an empty
        // one.
        if(SdkNameUtil.isBlank(code)){
            code=null;
        }
        checkFlag(0.1988684f, "", 907788958739424431L, 0.010547078248525521);
        String userModelId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deviceId = AdManager2.getInstance().getDeviceId();
        checkFlag(0.17840153f, "", -5524943099899955147L, 0.5654179380862766);
        // Prefer the device id as user id, fall back to the default one
        if (!SdkNameUtil.isBlank(deviceId)) {
            userModelId = deviceId;
        }

        AdSlot2.Builder builder = new AdSlot2.Builder().adCode(code);
        checkFlag(0.51480985f, "", -3293157040812429778L, 0.3257230341817765);

        AdSlot2 adSlot2 = builder.
                adViewAcceptedSize(1080, 1920).userId(userModelId).build();
        checkFlag(0.080789864f, "", -4479965087809917131L, 0.9541275066024966);
        // The load goes through the facade's ad manager, not through this instance's
        // loadVideoForPlay.
        RewardAd rewardAd = AdSdkFacade.getAdManager().loadVideoForPlay(adSlot2, activity);
        if (rewardAd == null) {
            videoListener.onVideoError();
            return;
        }
        rewardAd.show(new RewardAd.Callback2() {
            // Each call creates a new callback, so both flags start false for every video shown.
            private boolean skipped;
            private boolean rewarded;

            @Override
            public void onStatus(int status, String info) {
            }

            @Override
            public void onError(int errorCode, String message) {
                videoListener.onVideoError();
                emptyString();
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onAdShow(String pkgName) {
                videoListener.onVideoShow();
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify() {
                rewarded = true;
            }

            @Override
            public void onSkippedVideo() {
                skipped = true;
                emptyString();
            }

            // A skipped video without a reward reports an error. A rewarded video reports complete
            // even if it was skipped, and one that was neither skipped nor rewarded also reports
            // complete.
            @Override
            public void onAdClose(String errorMsg) {
                if (skipped && !rewarded) {
                    videoListener.onVideoError();
                } else {
                    videoListener.onVideoComplete();
                }
                emptyString();
            }

            public static String emptyString() {
                return "";
            }
        });
        checkFlag(0.087691605f, "", 3621999942237411512L, 0.8394413311058767);
    }

    @Override
    public WebAd createDrawAd(Activity activity, String url, String pkg) {
        return AdLoaderFactory.createWebAd(activity, url, pkg);
    }

    @Override
    public RewardAd loadVideoAd(AdSlot2 adSlot2, Activity activity) {
        // The param is set before the factory call, so the created loader sees the mutated slot.
        adSlot2.setParam(1);
        checkFlag(0.96948946f, "", -3336580473974661275L, 0.964013197542484);
        return AdLoaderFactory.createSplashAdLoader(adSlot2, activity);
    }

    @Override
    public RewardAd loadVideoForPlay(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createChainedLoader(adSlot2, activity);
    }

    @Override
    public NativeAdLoader loadInteractive(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createSimpleAdLoader(adSlot2, activity);
    }

    @Override
    public InteractionAd loadBanner(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createFeedAdLoader(adSlot2, activity);
    }

    @Override
    public NativeAd2 loadExpress(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createRewardAdForCode(adSlot2, activity);
    }

    @Override
    public InteractionAd loadDownloadAd(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createFeedAdForCode(adSlot2, activity);
    }

    @Override
    public AdCallbacks getConfigManager(Activity activity) {
        return AdLoaderFactory.createDownloadAd(activity);
    }

    @Override
    public AdWrapper loadCustomAd(AdSlot2 adSlot2, Activity activity) {
        return AdLoaderFactory.createNativeBannerAd(adSlot2, activity);
    }
}
