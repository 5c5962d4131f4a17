/*
 * Implements the QfqAdLoader contract as a thin adapter that forwards splash, feed, video,
 * interaction and caching requests to AdDisplayHelper, AdSdkFacade and CacheLoader. Caller
 * callbacks are wrapped in listener objects that translate SDK events into the caller's interface,
 * and each wrapper checks the caller's callback for null before use. The AdConfig-based video
 * methods first reject an invalid config by reporting onResponse(false, null) at once. Caching and
 * cache queries pick a CacheLoader call by the numeric adType and swallow any Throwable. The class
 * holds no mutable state, so calls can come in any order.
 */
package ad.loader;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import app.home.pager.ad.AdDisplayHelper;

import app.sdk.core.ads.model.AdCacheInfo;

import videocallback.CounterStore;
import videocallback.ResultItem;
import videocallback.StringDecoder;

import app.ads3.AbstractAdListener;
import app.ads3.AdRequest;
import app.ads3.AdUtils;
import app.ads3.FullVideoCallback;
import app.ads3.VideoShowCallback;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.NativeAd2;
import app.ads.sdk.WebAd;

import app.util6.CacheLoader;

import codec.TextDecoder;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

public class QfqAdLoaderImpl implements QfqAdLoader {

    /**
     * Set from the runtime class, so a subclass logs under its own simple name; only the draw-ad
     * failure in loadMixVideo writes to it.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Forwards only isFinish to the callback; reqId is accepted but not passed on. A null callback
     * makes the call do nothing.
     */
    public static void reportVideoFinish(QfqVideoCallback qfqVideoCallback, boolean isFinish, String reqId) {
        QfqVideoCallback qfqVideoCallback2 = qfqVideoCallback;
        if (qfqVideoCallback2 != null) {
            qfqVideoCallback2.onFinish(isFinish);
        }
    }

    /**
     * Same behaviour as reportVideoFinish: a non-null callback gets onFinish(isFinish), and reqId
     * is not used.
     */
    public static void reportVideoFinishTraced(QfqVideoCallback qfqVideoCallback, boolean isFinish, String reqId) {
        QfqVideoCallback qfqVideoCallback2 = qfqVideoCallback;
        if (qfqVideoCallback2 != null) {
            qfqVideoCallback2.onFinish(isFinish);
        }
    }

    /**
     * Same contract as the two helpers above, checking the parameter directly instead of through a
     * local copy.
     */
    public static void reportVideoFinishThenLog(QfqVideoCallback qfqVideoCallback, boolean isFinish, String reqId) {
        if (qfqVideoCallback != null) {
            qfqVideoCallback.onFinish(isFinish);
        }
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup viewGroup, String adCode, final QfqSplashGoCallback qfqSplashGoCallback) {
        AdDisplayHelper.showSplashAd(activity, viewGroup, adCode, qfqSplashGoCallback);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, String adCode) {
        loadFeed(activity, viewGroup, adCode, null);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, String adCode, final QfqFeedCallback qfqFeedCallback) {
        AdDisplayHelper.showNativeAd(activity, viewGroup, adCode, new AbstractAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdError(code, msg);
                }
            }
        });
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, int adType, String adCode, final QfqFeedCallback qfqFeedCallback) {
        AdDisplayHelper.showNativeAd(activity, viewGroup, adCode, new AbstractAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdError(code, msg);
                }
            }
        });
    }

    @Override
    public void loadVideo(Activity activity, int adType, String adCode, final QfqVideoCallback qfqVideoCallback) {
        AdDisplayHelper.showAdByType(activity, adType, adCode, new ResultItem(qfqVideoCallback));
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adCode, String preDesc, int number, String unit, final QfqVideoCallback qfqVideoCallback) {
        AdDisplayHelper.requestAdWithSearchParams(activity, adType, adCode, preDesc, number, unit, new CounterStore(qfqVideoCallback));
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adCode, String text1, String text2, final QfqVideoCallback qfqVideoCallback) {
        AdDisplayHelper.requestAdWithTwoParams(activity, adType, adCode, text1, text2, new StringDecoder(qfqVideoCallback));
    }

    @Override
    public void loadVideo(Activity activity, int adType, String adCode, final QfqVideoCallback2 qfqVideoCallback2) {
        AdDisplayHelper.showAdByType(activity, adType, adCode, new FullVideoCallback() {
            @Override
            public void onResponse(boolean isFinish, String reqId) {
                if (qfqVideoCallback2 != null) {
                    qfqVideoCallback2.onFinish(isFinish);
                }
            }

            @Override
            public void onVideoShow() {
                if (qfqVideoCallback2 != null) {
                    qfqVideoCallback2.onAdShow();
                }
            }

            @Override
            public void onVideoSkip() {
                // falls back to the callback's default skip handling
                AdUtils.addCallback(this);
            }
        });
    }

    @Override
    public void loadMobadCpuAd(Activity activity, ViewGroup viewGroup, String adCode, QfqCpuAdCallback qfqCpuAdCallback) {
        AdDisplayHelper.loadCpuAdDefault(activity, viewGroup, adCode, qfqCpuAdCallback);
    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup viewGroup, String adCode, QfqFeedCallback qfqFeedCallback) {
        loadNativeFeed(activity, adType, viewGroup, 0, 0, adCode, qfqFeedCallback);
    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup viewGroup, int width, int height, String adCode, QfqFeedCallback qfqFeedCallback) {
        AdDisplayHelper.loadFeedAdWithOffset(activity, adType, viewGroup, width, height, adCode, qfqFeedCallback);
    }

    @Override
    public void loadVideo(AdConfig adConfig, IAdCallback.IVideoCallback iVideoCallback) {
        if (adConfig.isLoadMixVideo()) {
            loadMixVideo(adConfig, iVideoCallback);
        } else if (adConfig.isLoadFullScreenVideo()) {
            loadFullscreenVideo(adConfig, iVideoCallback);
        } else {
            loadRewardedVideo(adConfig, iVideoCallback);
        }
    }

    @Override
    public void loadVideoWithDialog(AdConfig adConfig, final IAdCallback.IVideoCallback iVideoCallback) {
        if (adConfig.isInvalid()) {
            if (iVideoCallback != null) {
                iVideoCallback.onResponse(false, null);
                return;
            }
            return;
        }
        // Relays the three video events one to one, keeping the ad code that the helper supplies.
        VideoShowCallback videoCallback = new VideoShowCallback() {
            @Override
            public void onResponse(boolean isFinish, String adCode) {
                if (iVideoCallback != null) {
                    iVideoCallback.onResponse(isFinish, adCode);
                }
            }

            @Override
            public void onVideoShow(String adCode) {
                if (iVideoCallback != null) {
                    iVideoCallback.onVideoShow(adCode);
                }
            }

            @Override
            public void onVideoSkip() {
                if (iVideoCallback != null) {
                    iVideoCallback.onVideoSkip();
                }
            }
        };
        // A dialogType of exactly 1 selects the preDesc/number/unit dialog; any other value, such
        // as 0 or 2, uses the two-text dialog.
        if (adConfig.getDialogType() == 1) {
            AdDisplayHelper.requestAdWithSearchParams(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getPreDesc(), adConfig.getNumber(), adConfig.getUnit(), videoCallback);
        } else {
            AdDisplayHelper.requestAdWithTwoParams(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getText1(), adConfig.getText2(), videoCallback);
        }
    }

    @Override
    public void loadFullscreenVideo(AdConfig adConfig, final IAdCallback.IVideoCallback iVideoCallback) {
        // Same early rejection as the other AdConfig methods: the callback sees a failed response
        // with a null ad code.
        if (adConfig.isInvalid()) {
            if (iVideoCallback != null) {
                iVideoCallback.onResponse(false, null);
            }
            return;
        }
        // The request maps config fields onto AdRequest: adCode becomes the unit id, isVertical
        // the vertical flag, isAutoCache goes to setInteractive and isAutoBackup to setEnabled.
        AdDisplayHelper.showVideoAdInternal(adConfig.getActivity(), new AdRequest().setAdUnitId(adConfig.getAdCode()).setVerticalVideo(adConfig.isVertical()).setInteractive(adConfig.isAutoCache()).setEnabled(adConfig.isAutoBackup()), new VideoShowCallback() {
            @Override
            public void onResponse(boolean isFinish, String adCode) {
                // Each relay reads the captured callback into a local and null-checks it, so a
                // null caller callback makes the events no-ops.
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onResponse(isFinish, adCode);
                }
            }

            @Override
            public void onVideoShow(String adCode) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoShow(adCode);
                }
            }

            @Override
            public void onVideoSkip() {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }
        });
    }

    @Override
    public void loadRewardedVideo(AdConfig adConfig, final IAdCallback.IVideoCallback iVideoCallback) {
        if (adConfig.isInvalid()) {
            if (iVideoCallback != null) {
                iVideoCallback.onResponse(false, null);
                return;
            }
            return;
        }
        // The events are forwarded one to one, exactly as in the fullscreen wrapper.
        AdDisplayHelper.loadFullScreenAd(adConfig.getActivity(), new AdRequest().setAdUnitId(adConfig.getAdCode()).setVerticalVideo(adConfig.isVertical()).setInteractive(adConfig.isAutoCache()).setEnabled(adConfig.isAutoBackup()), new VideoShowCallback() {
            @Override
            public void onResponse(boolean isFinish, String adCode) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onResponse(isFinish, adCode);
                }
            }

            @Override
            public void onVideoShow(String adCode) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoShow(adCode);
                }
            }

            @Override
            public void onVideoSkip() {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }
        });
    }

    @Override
    public void loadMixVideo(AdConfig adConfig, final IAdCallback.IVideoCallback iVideoCallback) {
        if (adConfig.isInvalid()) {
            if (iVideoCallback != null) {
                iVideoCallback.onResponse(false, null);
            }
            return;
        }
        // message is built but not logged
        String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdCode();
        // The ad manager is given both adCode and adCode2; a null result means no ad object could
        // be created for this request.
        WebAd mixVideoAd = AdSdkFacade.getAdManager().createDrawAd(adConfig.getActivity(), adConfig.getAdCode(), adConfig.getAdCode2());
        // On a null draw ad an error is logged and failure reported, so the listener below is only
        // built when an ad object exists.
        if (mixVideoAd == null) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, new byte[]{}));
            if (iVideoCallback != null) {
                iVideoCallback.onResponse(false, null);
            }
            return;
        }
        // Closing the ad counts as success: onAdClose reports true with the ad code actually
        // shown, taken from adCacheInfo; errors report false with a null code.
        WebAd.Listener listener = new WebAd.Listener() {
            @Override
            public void onAdClose(AdCacheInfo adCacheInfo) {
                // message is built but not logged
                String closeMessage = TextDecoder.decode(new byte[]{}, new byte[]{}) + QfqStringUtil.toJson(adCacheInfo);
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    // The reported code comes from getRealShowAdCodeId rather than the requested
                    // code, so it can name whichever of the two configured codes was actually
                    // shown.
                    callback.onResponse(true, adCacheInfo.getRealShowAdCodeId());
                }
            }

            @Override
            public void onAdShow(String adCode) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoShow(adCode);
                }
            }

            // Clicks map to onAdVideoBarClick, which the other video paths in this class never
            // call.
            @Override
            public void onClick() {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onError(int code, String msg) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }
        };
        // The auto-cache flag from the config is handed to loadAd along with the listener; events
        // arrive only after this call.
        mixVideoAd.loadAd(listener, adConfig.isAutoCache());
    }

    @Override
    public void loadInteractionFullAd(AdConfig adConfig, final IAdCallback.IInteractionAdCallback iInteractionAdCallback) {
        if (adConfig.isInvalid()) {
            if (iInteractionAdCallback != null) {
                iInteractionAdCallback.onResponse(false, null);
                return;
            }
            return;
        }
        AdDisplayHelper.showInterstitialAd(adConfig.getActivity(), new AdRequest().setAdUnitId(adConfig.getAdCode()).setContainer(adConfig.getContainer()).setInteractive(adConfig.isAutoCache()).setEnabled(adConfig.isAutoBackup()), iInteractionAdCallback);
    }

    @Override
    public void loadInteraction(Activity activity, int adType, String adCode, final QfqInteractionCallback qfqInteractionCallback) {
        // The fourth argument is always true for this path; both onError and onDismiss end in
        // onFinish, so the caller cannot tell a failed load from a closed ad.
        AdDisplayHelper.fetchInteractionAd(activity, adType, adCode, true, new NativeAd2.Listener() {
            @Override
            public void onError(int code, String message) {
                if (qfqInteractionCallback != null) {
                    qfqInteractionCallback.onFinish();
                }
            }

            @Override
            public void onAdShow() {
                if (qfqInteractionCallback != null) {
                    qfqInteractionCallback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
                if (qfqInteractionCallback != null) {
                    qfqInteractionCallback.onFinish();
                }
            }
        });
    }

    @Override
    public void cacheAd(Activity activity, int adType, String adCode) {
        // The nesting tests 0 first in the else branch, then 1, then rules out 3, 4 and 5 before
        // testing 6; for example adType 4 fails the checks for 0, 1 and 3 and lands on
        // CacheLoader.show.
        if (adType != 0) {
            if (adType == 1) {
                try {
                    // The explicit returns in this branch end the method early; the other branches
                    // reach the end of the method after their try/catch.
                    CacheLoader.fetch(activity, adCode);
                    return;
                } catch (Throwable e) {
                    // failure message is built but not logged
                    TextDecoder.decode(new byte[]{}, new byte[]{});
                    String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                    return;
                }
            } else if (adType != 3) {
                if (adType != 4) {
                    if (adType != 5) {
                        if (adType == 6) {
                            try {
                                CacheLoader.ensureLoaded(activity, adCode);
                            } catch (Throwable e) {
                                TextDecoder.decode(new byte[]{}, new byte[]{});
                                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                            }
                        }
                    } else {
                        try {
                            CacheLoader.evict(activity, adCode);
                        } catch (Throwable e) {
                            TextDecoder.decode(new byte[]{}, new byte[]{});
                            String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                        }
                    }
                } else {
                    try {
                        CacheLoader.show(activity, adCode);
                    } catch (Throwable e) {
                        TextDecoder.decode(new byte[]{}, new byte[]{});
                        String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                    }
                }
            } else {
                try {
                    CacheLoader.hide(activity, adCode);
                } catch (Throwable e) {
                    TextDecoder.decode(new byte[]{}, new byte[]{});
                    String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                }
            }
        } else {
            try {
                CacheLoader.loadFor(activity, adCode);
            } catch (Throwable e) {
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
            }
        }
    }

    @Override
    public void cacheMixVideo(Activity activity, String adCode, String backupAdCode) {
        CacheLoader.evict(activity, backupAdCode);
        CacheLoader.show(activity, adCode);
    }

    @Override
    public boolean isAdCached(Activity activity, int adType, String adCode) {
        // A caught Throwable falls through to the final return, so a failing query reads as not
        // cached rather than an error.
        if (adType == 0) {
            try {
                return CacheLoader.contains(activity, adCode);
            } catch (Throwable e) {
                // failure message is built but not logged
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
            }
        } else if (adType != 1) {
            if (adType != 3) {
                if (adType != 4) {
                    if (adType != 5) {
                        if (adType == 6) {
                            try {
                                return CacheLoader.isCached(activity, adCode);
                            } catch (Throwable e) {
                                TextDecoder.decode(new byte[]{}, new byte[]{});
                                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                            }
                        }
                    } else {
                        try {
                            return CacheLoader.isEnabled(activity, adCode);
                        } catch (Throwable e) {
                            TextDecoder.decode(new byte[]{}, new byte[]{});
                            String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                        }
                    }
                } else {
                    try {
                        return CacheLoader.isAvailable(activity, adCode);
                    } catch (Throwable e) {
                        TextDecoder.decode(new byte[]{}, new byte[]{});
                        String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                    }
                }
            } else {
                try {
                    return CacheLoader.isShowing(activity, adCode);
                } catch (Throwable e) {
                    TextDecoder.decode(new byte[]{}, new byte[]{});
                    String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
                }
            }
        } else {
            try {
                return CacheLoader.hasLoaded(activity, adCode);
            } catch (Throwable e) {
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + e;
            }
        }
        // Reached for type 2, for any type outside 0 to 6 such as -1 or 7, and after any caught
        // failure.
        return false;
    }
}
