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

    private final String TAG = getClass().getSimpleName();

    public static void reportVideoFinish(QfqVideoCallback qfqVideoCallback, boolean z, String str) {
        QfqVideoCallback qfqVideoCallback2 = qfqVideoCallback;
        if (qfqVideoCallback2 != null) {
            qfqVideoCallback2.onFinish(z);
        }
    }

    public static void reportVideoFinishTraced(QfqVideoCallback qfqVideoCallback, boolean z, String str) {
        QfqVideoCallback qfqVideoCallback2 = qfqVideoCallback;
        if (qfqVideoCallback2 != null) {
            qfqVideoCallback2.onFinish(z);
        }
    }

    public static void reportVideoFinishThenLog(QfqVideoCallback qfqVideoCallback, boolean z, String str) {
        if (qfqVideoCallback != null) {
            qfqVideoCallback.onFinish(z);
        }
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup viewGroup, String str, final QfqSplashGoCallback qfqSplashGoCallback) {
        AdDisplayHelper.showSplashAd(activity, viewGroup, str, qfqSplashGoCallback);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, String str) {
        loadFeed(activity, viewGroup, str, null);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, String str, final QfqFeedCallback qfqFeedCallback) {
        AdDisplayHelper.showNativeAd(activity, viewGroup, str, new AbstractAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int i, String str) {
                super.onError(i, str);
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdError(i, str);
                }
            }
        });
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, int i, String str, final QfqFeedCallback qfqFeedCallback) {
        AdDisplayHelper.showNativeAd(activity, viewGroup, str, new AbstractAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int i1, String str1) {
                super.onError(i1, str1);
                if (qfqFeedCallback != null) {
                    qfqFeedCallback.onAdError(i1, str1);
                }
            }
        });
    }

    @Override
    public void loadVideo(Activity activity, int i, String str, final QfqVideoCallback qfqVideoCallback) {
        AdDisplayHelper.showAdByType(activity, i, str, new ResultItem(qfqVideoCallback));
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int i, String str, String str2, int i2, String str3, final QfqVideoCallback qfqVideoCallback) {
        AdDisplayHelper.requestAdWithSearchParams(activity, i, str, str2, i2, str3, new CounterStore(qfqVideoCallback));
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int i, String str, String str2, String str3, final QfqVideoCallback qfqVideoCallback) {
        AdDisplayHelper.requestAdWithTwoParams(activity, i, str, str2, str3, new StringDecoder(qfqVideoCallback));
    }

    @Override
    public void loadVideo(Activity activity, int i, String str, final QfqVideoCallback2 qfqVideoCallback2) {
        AdDisplayHelper.showAdByType(activity, i, str, new FullVideoCallback() {
            @Override
            public void onResponse(boolean z, String str1) {
                if (qfqVideoCallback2 != null) {
                    qfqVideoCallback2.onFinish(z);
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
    public void loadMobadCpuAd(Activity activity, ViewGroup viewGroup, String str, QfqCpuAdCallback qfqCpuAdCallback) {
        AdDisplayHelper.loadCpuAdDefault(activity, viewGroup, str, qfqCpuAdCallback);
    }

    @Override
    public void loadNativeFeed(Activity activity, int i, ViewGroup viewGroup, String str, QfqFeedCallback qfqFeedCallback) {
        loadNativeFeed(activity, i, viewGroup, 0, 0, str, qfqFeedCallback);
    }

    @Override
    public void loadNativeFeed(Activity activity, int i, ViewGroup viewGroup, int i2, int i3, String str, QfqFeedCallback qfqFeedCallback) {
        AdDisplayHelper.loadFeedAdWithOffset(activity, i, viewGroup, i2, i3, str, qfqFeedCallback);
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
        VideoShowCallback videoCallback = new VideoShowCallback() {
            @Override
            public void onResponse(boolean z, String str) {
                if (iVideoCallback != null) {
                    iVideoCallback.onResponse(z, str);
                }
            }

            @Override
            public void onVideoShow(String str) {
                if (iVideoCallback != null) {
                    iVideoCallback.onVideoShow(str);
                }
            }

            @Override
            public void onVideoSkip() {
                if (iVideoCallback != null) {
                    iVideoCallback.onVideoSkip();
                }
            }
        };
        if (adConfig.getDialogType() == 1) {
            AdDisplayHelper.requestAdWithSearchParams(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getPreDesc(), adConfig.getNumber(), adConfig.getUnit(), videoCallback);
        } else {
            AdDisplayHelper.requestAdWithTwoParams(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getText1(), adConfig.getText2(), videoCallback);
        }
    }

    @Override
    public void loadFullscreenVideo(AdConfig adConfig, final IAdCallback.IVideoCallback iVideoCallback) {
        if (adConfig.isInvalid()) {
            if (iVideoCallback != null) {
                iVideoCallback.onResponse(false, null);
            }
            return;
        }
        AdDisplayHelper.showVideoAdInternal(adConfig.getActivity(), new AdRequest().setAdUnitId(adConfig.getAdCode()).setVerticalVideo(adConfig.isVertical()).setInteractive(adConfig.isAutoCache()).setEnabled(adConfig.isAutoBackup()), new VideoShowCallback() {
            @Override
            public void onResponse(boolean z, String str) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onResponse(z, str);
                }
            }

            @Override
            public void onVideoShow(String str) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoShow(str);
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
        AdDisplayHelper.loadFullScreenAd(adConfig.getActivity(), new AdRequest().setAdUnitId(adConfig.getAdCode()).setVerticalVideo(adConfig.isVertical()).setInteractive(adConfig.isAutoCache()).setEnabled(adConfig.isAutoBackup()), new VideoShowCallback() {
            @Override
            public void onResponse(boolean z, String str) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onResponse(z, str);
                }
            }

            @Override
            public void onVideoShow(String str) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoShow(str);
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
        WebAd mixVideoAd = AdSdkFacade.getAdManager().createDrawAd(adConfig.getActivity(), adConfig.getAdCode(), adConfig.getAdCode2());
        if (mixVideoAd == null) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, new byte[]{}));
            if (iVideoCallback != null) {
                iVideoCallback.onResponse(false, null);
            }
            return;
        }
        WebAd.Listener listener = new WebAd.Listener() {
            @Override
            public void onAdClose(AdCacheInfo adCacheInfo) {
                // message is built but not logged
                String closeMessage = TextDecoder.decode(new byte[]{}, new byte[]{}) + QfqStringUtil.toJson(adCacheInfo);
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onResponse(true, adCacheInfo.getRealShowAdCodeId());
                }
            }

            @Override
            public void onAdShow(String str) {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onVideoShow(str);
                }
            }

            @Override
            public void onClick() {
                IAdCallback.IVideoCallback callback = iVideoCallback;
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onError(int i, String str) {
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
    public void loadInteraction(Activity activity, int i, String str, final QfqInteractionCallback qfqInteractionCallback) {
        AdDisplayHelper.fetchInteractionAd(activity, i, str, true, new NativeAd2.Listener() {
            @Override
            public void onError(int i, String str) {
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
    public void cacheAd(Activity activity, int i, String str) {
        if (i != 0) {
            if (i == 1) {
                try {
                    CacheLoader.fetch(activity, str);
                    return;
                } catch (Throwable th) {
                    // failure message is built but not logged
                    TextDecoder.decode(new byte[]{}, new byte[]{});
                    String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th;
                    return;
                }
            } else if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 6) {
                            try {
                                CacheLoader.ensureLoaded(activity, str);
                            } catch (Throwable th2) {
                                TextDecoder.decode(new byte[]{}, new byte[]{});
                                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th2;
                            }
                        }
                    } else {
                        try {
                            CacheLoader.evict(activity, str);
                        } catch (Throwable th3) {
                            TextDecoder.decode(new byte[]{}, new byte[]{});
                            String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th3;
                        }
                    }
                } else {
                    try {
                        CacheLoader.show(activity, str);
                    } catch (Throwable th4) {
                        TextDecoder.decode(new byte[]{}, new byte[]{});
                        String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th4;
                    }
                }
            } else {
                try {
                    CacheLoader.hide(activity, str);
                } catch (Throwable th5) {
                    TextDecoder.decode(new byte[]{}, new byte[]{});
                    String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th5;
                }
            }
        } else {
            try {
                CacheLoader.loadFor(activity, str);
            } catch (Throwable th6) {
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th6;
            }
        }
    }

    @Override
    public void cacheMixVideo(Activity activity, String str, String str2) {
        CacheLoader.evict(activity, str2);
        CacheLoader.show(activity, str);
    }

    @Override
    public boolean isAdCached(Activity activity, int i, String str) {
        if (i == 0) {
            try {
                return CacheLoader.contains(activity, str);
            } catch (Throwable th) {
                // failure message is built but not logged
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th;
            }
        } else if (i != 1) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 6) {
                            try {
                                return CacheLoader.isCached(activity, str);
                            } catch (Throwable th2) {
                                TextDecoder.decode(new byte[]{}, new byte[]{});
                                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th2;
                            }
                        }
                    } else {
                        try {
                            return CacheLoader.isEnabled(activity, str);
                        } catch (Throwable th3) {
                            TextDecoder.decode(new byte[]{}, new byte[]{});
                            String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th3;
                        }
                    }
                } else {
                    try {
                        return CacheLoader.isAvailable(activity, str);
                    } catch (Throwable th4) {
                        TextDecoder.decode(new byte[]{}, new byte[]{});
                        String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th4;
                    }
                }
            } else {
                try {
                    return CacheLoader.isShowing(activity, str);
                } catch (Throwable th5) {
                    TextDecoder.decode(new byte[]{}, new byte[]{});
                    String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th5;
                }
            }
        } else {
            try {
                return CacheLoader.hasLoaded(activity, str);
            } catch (Throwable th6) {
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String message = TextDecoder.decode(new byte[]{}, new byte[]{}) + th6;
            }
        }
        return false;
    }
}
