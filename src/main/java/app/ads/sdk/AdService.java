/*
 * Each load method takes the slot and the activity and returns a handle whose interface decides
 * how the ad is shown. loadFeed yields a NativeAd2, loadFullScreen a BannerAd, and loadInteractive
 * a NativeAdLoader. playRewardVideo returns nothing and reports through VideoAdListener instead.
 * getConfigManager returns the AdCallbacks preloader that AdConfig.load uses.
 */
package app.ads.sdk;

import android.app.Activity;

import app.ads4.AdWrapper;
import app.sdk.core.ads.model.AdSlot2;

/**
 * Creates the ads of each kind for a slot; the SDK's ad manager.
 */
public interface AdService {
    AdView loadInterstitial(AdSlot2 adSlot2, Activity activity);

    AdView loadSplash(AdSlot2 adSlot2, Activity activity);

    NativeAd2 loadFeed(AdSlot2 adSlot2, Activity activity);

    AdAdapter loadNative(AdSlot2 adSlot2, Activity activity);

    AdAdapter loadRewardByCode(AdSlot2 adSlot2, String code, Activity activity);

    BannerAd loadFullScreen(AdSlot2 adSlot2, Activity activity);

    void playRewardVideo(Activity activity, String code, VideoAdListener videoListener);

    WebAd createDrawAd(Activity activity, String url, String pkg);

    RewardAd loadVideoAd(AdSlot2 adSlot2, Activity activity);

    RewardAd loadVideoForPlay(AdSlot2 adSlot2, Activity activity);

    NativeAdLoader loadInteractive(AdSlot2 adSlot2, Activity activity);

    InteractionAd loadBanner(AdSlot2 adSlot2, Activity activity);

    NativeAd2 loadExpress(AdSlot2 adSlot2, Activity activity);

    InteractionAd loadDownloadAd(AdSlot2 adSlot2, Activity activity);

    AdCallbacks getConfigManager(Activity activity);

    AdWrapper loadCustomAd(AdSlot2 adSlot2, Activity activity);
}
