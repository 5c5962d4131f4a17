/*
 * Contract the app's ad layer implements so the common layer can request splash, feed, native
 * feed, video, interaction and content ads without depending on a specific ad SDK. Requests come
 * in two styles: positional parameters with the nested callbacks below, or an AdConfig with
 * IAdCallback listeners. Caching methods let callers warm an ad up and later ask whether it is
 * ready.
 */
package vch.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;

/**
 * 广告加载接口，由应用的广告层实现
 */
public interface QfqAdLoader {
    void loadSplash(Activity activity, ViewGroup viewGroup, String adCode, QfqSplashGoCallback callback);

    /**
     * Overload without a callback; the caller is not told about show or error.
     */
    void loadFeed(Activity activity, ViewGroup viewGroup, String adCode);

    void loadFeed(Activity activity, ViewGroup viewGroup, String adCode, QfqFeedCallback callback);

    void loadFeed(Activity activity, ViewGroup viewGroup, int adType, String adCode, QfqFeedCallback callback);

    void loadVideo(Activity activity, int adType, String adCode, QfqVideoCallback callback);

    /**
     * Two dialog variants that differ only in the text passed: a description with a number and
     * unit, or two free text lines.
     */
    void loadVideoWithDialog(Activity activity, int adType, String adCode, String preDesc, int number, String unit, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int adType, String adCode, String text1, String text2, QfqVideoCallback callback);

    void loadVideo(Activity activity, int adType, String adCode, QfqVideoCallback2 callback);

    void loadMobadCpuAd(Activity activity, ViewGroup viewGroup, String adCode, QfqCpuAdCallback callback);

    void loadNativeFeed(Activity activity, int adType, ViewGroup viewGroup, String adCode, QfqFeedCallback callback);

    /**
     * Same as the native feed overload above, plus an explicit width and height.
     */
    void loadNativeFeed(Activity activity, int adType, ViewGroup viewGroup, int width, int height, String adCode, QfqFeedCallback callback);

    /**
     * AdConfig-based requests; AdConfig.isInvalid is available to reject a request before loading.
     */
    void loadVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadVideoWithDialog(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadFullscreenVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadRewardedVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadMixVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadInteractionFullAd(AdConfig adConfig, IAdCallback.IInteractionAdCallback callback);

    void loadInteraction(Activity activity, int adType, String adCode, QfqInteractionCallback callback);

    void cacheAd(Activity activity, int adType, String adCode);

    /**
     * Takes a second ad code as a backup alongside the main one.
     */
    void cacheMixVideo(Activity activity, String adCode, String backupAdCode);

    /**
     * Reports whether an ad of this type and code has been cached, for example by cacheAd.
     */
    boolean isAdCached(Activity activity, int adType, String adCode);

    interface QfqSplashGoCallback {
        void onAdShow(String adCode, String extraInfo);

        void onClick();

        void onClose();

        void onError();
    }

    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String msg);

        /**
         * Default no-op, so implementers that do not track clicks need not override it.
         */
        default void onAdClicked() {
        }
    }

    /**
     * Adds an overload of onAdShow that receives the ad object of the caller's chosen type, plus a
     * dislike notification.
     */
    interface QfqNativeFeedCallback extends QfqFeedCallback {
        <T> void onAdShow(T ad);

        void onDislike();
    }

    interface QfqCpuAdCallback {
        void onAdShow();

        void onAdError(int code, String msg);
    }

    interface QfqVideoCallback {
        void onFinish(boolean isFinish);
    }

    interface QfqVideoCallback2 {
        void onAdShow();

        void onFinish(boolean isFinish);
    }

    interface QfqInteractionCallback {
        void onAdShow();

        void onFinish();
    }
}
