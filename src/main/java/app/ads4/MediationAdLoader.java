/*
 * Picks and shows one of two ad codes: a reward video (type 4) for the first and an interaction ad
 * (type 5) for the second. If only one code is set, it is shown directly. If both are set,
 * fetchAds fills firstResult and secondResult, either from an ECPM already available or after a
 * load callback. selectAd waits until both are non-null, then shows the higher ECPM and logs the
 * outcome as a custom event. When neither slot fills, loadDirectAd builds a type 4 ad from the
 * repository and reports errorLog on failure; the reporter handle is started by scheduleTimeout
 * and stopped by report.
 */
package app.ads4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Random;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdCacheInfo;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.core.ads.model.EcpmResult;

import org.json.JSONException;
import org.json.JSONObject;

import loader.Ads;

import codec.StringDecoder;

import app.ads.VelmeTro;
import app.ads.EventReporter;
import app.ads.sdk.AdCallbacks;
import app.ads.sdk.WebAd;
import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.InteractionAd;
import app.ads.sdk.RewardAd;
import app.ads2.AdRepository;
import app.ads5.AdLoaderFactory;

/**
 * 聚合广告加载器
 *
 * - 两个广告位都配置时：分别请求ECPM，展示ECPM高的广告
 * - 只配置一个广告位时：不取ECPM，直接展示该广告位
 */
public class MediationAdLoader implements WebAd {

    /**
     * Ten seconds; after this the posted timeout calls report, which only stops the reporter
     * handle and does not cancel any pending load or selection.
     */
    private static final int AD_TIMEOUT_MS = 10000;

    private final Activity activity;
    private final String firstAdCode;
    private final String secondAdCode;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private final Handler handler;
    /**
     * Collects failure text from the load callbacks and loadDirectAd; loadDirectAd passes the
     * whole accumulated text as the error message.
     */
    private final StringBuilder errorLog = new StringBuilder();
    private final Ads.Handle reporter;

    /**
     * Null means this slot's result is still pending; a failed load stores a non-null EcpmResult
     * with success false instead.
     */
    private EcpmResult firstResult;
    private EcpmResult secondResult;

    /**
     * Each loader gets its own reporter handle from the shared Ads instance.
     */
    public MediationAdLoader(Activity activity, String firstAdCode, String secondAdCode) {
        this.handler = new Handler(Looper.getMainLooper());
        this.activity = activity;
        this.firstAdCode = firstAdCode;
        this.secondAdCode = secondAdCode;
        this.reporter = Ads.getInstance().createHandle(activity);
    }

    @Override
    public void loadAd(Listener listener) {
        // Plain loads are non-scoring.
        loadAd(listener, false);
    }

    @Override
    public void loadAd(Listener listener, boolean isScoring) {
        // Both codes empty means there is nothing to request, so the listener gets code -1 and no
        // callback or timeout is set up.
        if (TextUtils.isEmpty(firstAdCode) && TextUtils.isEmpty(secondAdCode)) {
            listener.onError(-1,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        // 策略组合之一：不取ECPM一直展示一套
        if (TextUtils.isEmpty(firstAdCode)) {
            // 只展示第二个广告位
            loadSecondAd(false, listener, isScoring);
            return;
        }

        if (TextUtils.isEmpty(secondAdCode)) {
            // 只展示第一个广告位
            loadFirstAd(false, listener, isScoring);
            return;
        }

        // 两个广告位都已配置：分别请求ECPM，哪个高显示哪个
        fetchAds(listener, isScoring);
    }

    /**
     * 分别请求两个广告位的ECPM，两个结果都返回后选择展示的广告
     */
    private void fetchAds(Listener listener, boolean isScoring) {
        // Cleared so selectAd cannot act on results from an earlier call before both results of
        // this round arrive.
        firstResult = null;
        secondResult = null;
        // Starts the reporter before either request, so the measured span covers the ECPM
        // requests.
        scheduleTimeout();

        AdCallbacks callbacks = AdSdkFacade.getAdManager().getConfigManager(activity);

        // 请求第一个广告位的ECPM
        EcpmResult ecpmResult = callbacks.getEcpmResult(4, firstAdCode);
        if (ecpmResult.isSuccess()) {
            firstResult = ecpmResult;
            selectAd(listener, isScoring);
        } else {
            // The ECPM is read again in onSuccess, so a load that succeeds without producing a
            // usable ECPM still counts as not filled in selectAd.
            callbacks.loadVideo(firstAdCode, new AdCallbacks.LoadListener() {
                @Override
                public void onSuccess() {
                    firstResult = callbacks.getEcpmResult(4, firstAdCode);
                    selectAd(listener, isScoring);
                }

                @Override
                public void onError(int code, String message) {
                    errorLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(firstAdCode)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(code)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(message).append("\n");
                    // A non-null failure marker is stored so selectAd can proceed once the other
                    // slot answers.
                    firstResult = new EcpmResult(false, null);
                    selectAd(listener, isScoring);
                }
            });
        }

        // 请求第二个广告位的ECPM
        ecpmResult = callbacks.getEcpmResult(5, secondAdCode);
        if (ecpmResult.isSuccess()) {
            secondResult = ecpmResult;
            selectAd(listener, isScoring);
        } else {
            callbacks.loadInteraction(secondAdCode, new AdCallbacks.LoadListener() {
                @Override
                public void onSuccess() {
                    secondResult = callbacks.getEcpmResult(5, secondAdCode);
                    selectAd(listener, isScoring);
                }

                @Override
                public void onError(int code, String message) {
                    errorLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(secondAdCode)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(code)
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(message).append("\n");
                    secondResult = new EcpmResult(false, null);
                    selectAd(listener, isScoring);
                }
            });
        }
    }

    /**
     * Called after each result is stored; only the call that finds both non-null continues.
     */
    private void selectAd(Listener listener, boolean isScoring) {
        // 两个结果都返回后才选择
        if (firstResult == null || secondResult == null) {
            return;
        }

        // Stops the reporter once both results exist, before any ad is shown.
        report();

        // Filled with the two fill flags and the two ECPMs, using 0 for an unfilled slot, and sent
        // as a custom event at the end of every branch. A JSONException is only printed, so the
        // event may be sent with fewer fields.
        JSONObject obj = new JSONObject();
        // 两者都没有填充到广告
        if (!firstResult.isSuccess() && !secondResult.isSuccess()) {
            try {
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Neither slot filled, so the fallback ad from the repository is tried.
            loadDirectAd(listener);
        }
        // 只有一套广告填充成功
        else if (!firstResult.isSuccess()) {
            try {
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), secondResult.getEcpm());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // isCompare is false because no comparison took place; onAdClose then records no
            // alternative slot.
            loadSecondAd(false, listener, isScoring);
        } else if (!secondResult.isSuccess()) {
            try {
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), firstResult.getEcpm());
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadFirstAd(false, listener, isScoring);
        }
        // 两套广告都填充成功，需要比较ECPM
        else {
            // For example, ecpmA 12.5 and ecpmB 8.0 give compare 1 and the first slot is shown;
            // 10.0 and 10.0 give 0 and a coin flip decides.
            double ecpmA = firstResult.getEcpm();
            double ecpmB = secondResult.getEcpm();

            try {
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpmA);
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpmB);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 比较ECPM，显示高的广告
            int compare = Double.compare(ecpmA, ecpmB);
            if (compare == 1) {
                // isCompare true makes onAdClose report the other, unshown slot as the cached
                // alternative.
                loadFirstAd(true, listener, isScoring);
            } else if (compare == -1) {
                loadSecondAd(true, listener, isScoring);
            } else {
                if (new Random().nextBoolean()) {
                    loadFirstAd(true, listener, isScoring);
                } else {
                    loadSecondAd(true, listener, isScoring);
                }
            }
        }

        // Sent after the chosen load has been started, whichever branch ran.
        EventReporter.trackCustomEvent(StringDecoder.decode(new byte[] {},
                new byte[] {}), obj);
    }

    /**
     * 展示第一个广告位的广告
     */
    private void loadFirstAd(boolean isCompare, Listener listener, boolean isScoring) {
        // Built for a 1080 by 1920 view with the app name as user id; the same slot settings are
        // used in all three show methods.
        AdSlot2 adSlot2 = new AdSlot2.Builder().adCode(firstAdCode)
                                           .adViewAcceptedSize(1080, 1920).userId(VelmeTro.getAppName()).build();
        // A null ad from the SDK is reported as error -1 and nothing is shown.
        RewardAd rewardAd = AdSdkFacade.getAdManager().loadVideoForPlay(adSlot2, activity);
        if (rewardAd == null) {
            listener.onError(-1,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        // Show events are forwarded to the listener, with the video bar click mapped to onClick;
        // download, install, reward and status events are ignored.
        rewardAd.show(new RewardAd.Callback2() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onAdShow(String requestId) {
                listener.onAdShow(requestId);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose(String requestId) {
                // Reports type 4 as shown; after a comparison it also names the second slot (type
                // 5 and its code) as the cache entry.
                AdCacheInfo cacheInfo = new AdCacheInfo();
                cacheInfo.setShowAdType(4);
                if (isCompare) {
                    cacheInfo.setCacheAdType(5);
                    cacheInfo.setCacheAdCode(secondAdCode);
                }
                cacheInfo.setRealShowAdCodeId(requestId);
                listener.onAdClose(cacheInfo);
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onStatus(int code, String message) {
            }
        }, isScoring);
    }

    /**
     * 展示第二个广告位的广告
     */
    private void loadSecondAd(boolean isCompare, Listener listener, boolean isScoring) {
        // Same size and user id as the first slot, but loaded as a download/interaction ad.
        AdSlot2 adSlot2 = new AdSlot2.Builder().adCode(secondAdCode)
                .adViewAcceptedSize(1080, 1920).userId(VelmeTro.getAppName()).build();
        InteractionAd interactionAd = AdSdkFacade.getAdManager().loadDownloadAd(adSlot2, activity);
        if (interactionAd == null) {
            listener.onError(-1,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Callbacks are mapped the same way as for the reward video; isScoring is passed through.
        interactionAd.show(new InteractionAd.Callback() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onAdShow(String requestId) {
                listener.onAdShow(requestId);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose(String requestId) {
                // Mirror of the first slot: type 5 is shown, and after a comparison the first slot
                // (type 4) is named as the cache entry.
                AdCacheInfo cacheInfo = new AdCacheInfo();
                cacheInfo.setShowAdType(5);
                if (isCompare) {
                    cacheInfo.setCacheAdType(4);
                    cacheInfo.setCacheAdCode(firstAdCode);
                }

                cacheInfo.setRealShowAdCodeId(requestId);
                listener.onAdClose(cacheInfo);
            }
        }, isScoring);
    }

    /**
     * 两个广告位都未填充时，通过广告信息直接创建第一个广告位的广告
     */
    private void loadDirectAd(Listener listener) {
        // Uses the first ad code even though neither slot filled; the ad itself comes from the
        // repository's type 4 entry rather than from the SDK.
        AdSlot2 adSlot = new AdSlot2.Builder().adCode(firstAdCode)
                                            .adViewAcceptedSize(1080, 1920).userId(VelmeTro.getAppName()).build();

        // A missing repository ad ends the attempt with -1 and the accumulated errorLog, which
        // includes the earlier load failures.
        AdInfo2 adInfo2 = AdRepository.getAdByType(4);
        if (adInfo2 == null) {
            errorLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            listener.onError(-1, errorLog.toString());
            return;
        }

        // The source is overwritten before creation so the factory builds the ad from this info.
        adInfo2.setSource(StringDecoder.decode(new byte[] {}, new byte[] {}));
        RewardAd rewardAd = AdLoaderFactory.createAd(adInfo2, adSlot, null, activity);

        // Creation can fail; the same -1 error with the accumulated log is reported.
        if (rewardAd == null) {
            errorLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            listener.onError(-1, errorLog.toString());
            return;
        }

        // Shown without an isScoring argument, unlike the SDK-loaded ads.
        rewardAd.show(new RewardAd.Callback2() {
            @Override
            public void onError(int code, String message) {
                // The SDK code and message are appended to errorLog, and the listener gets -1 with
                // the full log instead of the raw code.
                errorLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(code)
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(message);
                listener.onError(-1, errorLog.toString());
            }

            @Override
            public void onAdShow(String requestId) {
                listener.onAdShow(requestId);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose(String requestId) {
                // Only the shown type and request id are set here; no alternative slot is recorded
                // because no comparison happened.
                AdCacheInfo cacheInfo = new AdCacheInfo();
                cacheInfo.setShowAdType(4);
                cacheInfo.setRealShowAdCodeId(requestId);
                listener.onAdClose(cacheInfo);
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onStatus(int code, String message) {
            }
        });
    }

    /**
     * Only fetchAds calls this, so the single-slot paths neither start nor stop the reporter.
     */
    private void scheduleTimeout() {
        reporter.start();
        // The delayed runnable is not removed when selectAd calls report, so stop runs again when
        // the ten seconds elapse.
        handler.postDelayed(() -> report(), AD_TIMEOUT_MS);
    }

    /**
     * Called from selectAd and from the timeout; it only stops the reporter handle.
     */
    private void report() {
        reporter.stop();
    }
}
