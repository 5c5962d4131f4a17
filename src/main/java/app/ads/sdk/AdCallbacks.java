package app.ads.sdk;

import app.sdk.core.ads.model.EcpmResult;

/**
 * Preloads ads by code and tells whether a cached ad of a kind is ready.
 */
public interface AdCallbacks {
    boolean isNativeReady(String id);

    boolean isBannerReady(String id);

    boolean isRewardReady(String id);

    boolean isFullscreenReady(String id);

    boolean isInterstitialReady(String id);

    boolean isDrawReady(String id);

    boolean isFeedReady(String id);

    EcpmResult getEcpmResult(int adType, String code);

    AdCallbacks loadNativeAd(String code, LoadListener listener);

    AdCallbacks loadNativeLoader(String code, LoadListener listener);

    AdCallbacks loadVideo(String code, LoadListener listener);

    AdCallbacks loadInteraction(String code, LoadListener listener);

    AdCallbacks loadNativeBanner(String code, LoadListener listener);

    AdCallbacks loadAdView(String code, LoadListener listener);

    AdCallbacks loadAd(String code, LoadListener listener);

    AdCallbacks loadAd(String code, boolean interstitial, LoadListener listener);

    // The cache calls of app.util6.CacheLoader, by the ad type of QfqAdLoader.cacheAd/isAdCached:
    // 0 native popup, 1 banner, 3 interstitial, 4 reward video, 5 full-screen video, 6 feed.

    /** Type 0: preload a native (popup) ad. */
    default AdCallbacks load(String code, LoadListener listener) {
        return loadNativeAd(code, listener);
    }

    default boolean contains(String code) {
        return isInterstitialReady(code);
    }

    /** Type 1: preload a banner. */
    default AdCallbacks loadIfAbsent(String code, LoadListener listener) {
        return loadNativeBanner(code, listener);
    }

    default boolean hasLoaded(String code) {
        return isNativeReady(code);
    }

    /** Type 3: preload an interstitial. */
    default AdCallbacks hide(String code, LoadListener listener) {
        return loadInteraction(code, listener);
    }

    default boolean isShowing(String code) {
        return isFeedReady(code);
    }

    /** Type 4: preload a reward video. */
    default AdCallbacks show(String code, LoadListener listener) {
        return loadVideo(code, listener);
    }

    default boolean isAvailable(String code) {
        return isDrawReady(code);
    }

    /** Type 5: preload a full-screen video. */
    default AdCallbacks refresh(String code, LoadListener listener) {
        return loadAd(code, true, listener);
    }

    default boolean isEnabled(String code) {
        return isBannerReady(code);
    }

    /** Type 6: preload a feed ad. */
    default AdCallbacks preload(String code, LoadListener listener) {
        return loadNativeLoader(code, listener);
    }

    default boolean isCached(String code) {
        return isRewardReady(code);
    }

    interface LoadListener {
        void onError(int code, String message);

        void onSuccess();
    }

    interface AdListenerAdapter {
        void onComplete(boolean success);
    }
}
