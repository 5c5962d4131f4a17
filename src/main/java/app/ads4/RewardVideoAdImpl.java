/*
 * Adapts a mediated reward video from the TTAdSdk to the app's RewardAd interface. Showing runs
 * through adLoader4: show queues this object with the caller's callback, the loader calls load,
 * and load hands back a filled ValueHolder once the video is cached. reportSuccess then attaches
 * interaction listeners and plays the video. Two event builders share the slot and type 4, one for
 * the first round and one flagged for play-again, and showingPlayAgain decides which of them
 * reportError writes to. The callback stored by release is the one the play-again listener
 * notifies.
 */
package app.ads4;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.Locale;
import java.util.Map;

import app.ads.sdk.AdErrorCode;
import app.sdk.core.ads.model.AdConfig2;
import app.sdk.core.ads.model.AdConfigResponse;
import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import app.ads4.CallbackListener;

import codec.StringDecoder;

import ads.sdk.AdManager2;

import app.ads.sdk.Destroyable;
import app.ads.sdk.RewardAd;

import app.ads5.AdMonitorFacade;
import app.ads5.AdStatsStore;
import app.ads5.EcpmReporter;

import app.ads5.AdReporter;

import app.ads2.AdEcpmUtils;
import app.ads2.AdRepository;
import app.ads2.OverlayLifecycle;
import app.ads2.SdkNameUtil;

public class RewardVideoAdImpl extends BaseAdapter implements RewardAd, Destroyable, AdLoader.Loader<ValueHolder<TTRewardVideoAd>, RewardAd.Callback2> {

    private RewardAd.Callback2 callback;
    private OverlayLifecycle tipsView;
    // true while the play-again round of the reward video is being shown
    private boolean showingPlayAgain;
    /**
     * Queue keyed by the source channel, ad type 4 and the media id. Both show and setCallback
     * enqueue into it, and it drives load and reportSuccess or reportError.
     */
    private final AdLoader<ValueHolder<TTRewardVideoAd>, RewardAd.Callback2> adLoader4;
    private final AdEventBuilder playAgainRequest;


    /**
     * Builds both event builders before the loader. A null ad id is replaced with an empty string,
     * so the loader always gets a non-null media id.
     */
    public RewardVideoAdImpl(AdSlot2 adSlotInfo, AdInfo2 sourceInfo, Activity context) {
        super(adSlotInfo, sourceInfo, context, true);
        this.reportBuilder = AdEventBuilder.create(adSlotInfo, 4, getSourceInfo());
        alwaysTrue();
        this.playAgainRequest = AdEventBuilder.create(adSlotInfo, 4, getSourceInfo())
                .playAgain(true);
        String type = getSourceInfo().getChannel();
        String mediaId = getSourceInfo().getAdId();
        alwaysTrue();
        if (mediaId == null) {
            mediaId = "";
        }
        adLoader4 = new AdLoader<>(type, 4, mediaId);
    }

    public static boolean alwaysTrue() {
        return true;
    }

    @Override
    public void release(RewardAd.Callback2 callback) {
        this.callback = callback;
        alwaysTrue();
    }

    @Override
    public void setCallback(@NonNull CallbackListener callback) {
        adLoader4.enqueueWithCallback(this, callback);
        alwaysTrue();
    }

    @Override
    public void reportError(int code, String msg, RewardAd.Callback2 callback) {
        reportBasic(showingPlayAgain ? playAgainRequest : reportBuilder,
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        alwaysTrue();

        dismissCallback();
        if (callback != null) {
            callback.onError(code, msg);
        }
        alwaysTrue();
    }

    /**
     * Stops the inherited adLoader, which is a different field from adLoader4. Called on success
     * and on every failure path, and does nothing when that field is null.
     */
    private void dismissCallback() {
        if (adLoader != null) {
            alwaysTrue();
            adLoader.stop();
        }
    }

    /**
     * Builds a listener bound to one event builder and one callback, so reportSuccess can make
     * separate first-round and play-again listeners. The ad is read from the holder once, here,
     * and every handler uses that instance.
     */
    private TTRewardVideoAd.RewardAdInteractionListener createInteractionListener(final AdEventBuilder eventBuilder, final ValueHolder<TTRewardVideoAd> mediaData, final RewardAd.Callback2 listener) {
        final TTRewardVideoAd ad = mediaData.getValue();
        return new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                // Set by every show from either listener. This is what makes later reportError
                // calls go to playAgainRequest.
                RewardVideoAdImpl.this.showingPlayAgain = true;
                formatTag(0.7243080450956325, false, false);
                String adName;
                String slotId;
                String ecpm = null;
                // When the shown ad has no ecpm info, adName, slotId and ecpm stay null and the
                // builder keeps its earlier platform.
                MediationAdEcpmInfo ecpmInfo = AdEcpmUtils.getRewardShowEcpm(ad);
                if (ecpmInfo != null) {
                    adName = SdkNameUtil.resolveSdkName(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    // Platform, code id and extra value change only for a non-blank resolved name.
                    // The request id and ecpm are taken in either case.
                    if (!SdkNameUtil.isBlank(adName)) {
                        formatTag(0.9176341945959058, true, true);
                        eventBuilder.platform(adName)
                                .codeId(ecpmInfo.getSlotId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // In this handler slotId holds the request id, not the slot id.
                    slotId = ecpmInfo.getRequestId();
                    ecpm = ecpmInfo.getEcpm();
                    formatTag(0.5202428497064617, false, true);
                    eventBuilder.ecpm(ecpm);
                } else {
                    adName = null;
                    slotId = null;
                }
                // Uses the builder's platform, which is either the name just set or the one the
                // builder already had.
                Map<String, Object> baseInfoMap = AdMonitorFacade.collectActivityData(AdManager2.getInstance().getContext(), eventBuilder.getPlatform());
                placeholder("");
                eventBuilder.collectInfo(baseInfoMap);
                EcpmReporter ecpmReporter = EcpmReporter.getOrCreate(mediaData);
                // Passes the shown ad's ecpm, which may be null, to the reporter tied to the same
                // holder that load used.
                ecpmReporter.reportLoss(ecpm);
                String validAdId = resolveAdId(adName, slotId);
                AdReporter.getInstance().reportShow(validAdId, 0, ecpm, adName);
                placeholder("");
                reportEvent(eventBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", validAdId);
                // Saves stats under the builder type. load reads them back with the same type and
                // sends them to the SDK as an extra on the next request.
                AdStatsStore.saveStats(eventBuilder.getType(), adName, ecpm);
                AdRepository.record(4);
                formatTag(0.49603495642075424, true, false);
                if (listener != null) {
                    listener.onAdShow(ecpm);
                }
                // Resumes the tips overlay that reportSuccess may have started. It stays null when
                // the template did not ask for tips.
                if (getTipsView(RewardVideoAdImpl.this) != null) {
                    formatTag(0.5831173278791449, true, false);
                    getTipsView(RewardVideoAdImpl.this).resume();
                }
            }

            @Override
            public void onAdClose() {
                // Starts as an empty string, so onAdClose never receives null, even when no ecpm
                // info exists.
                String slotId = "";
                RewardVideoAdImpl.this.reportBasic(eventBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                formatTag(0.16952451667228452, true, true);
                MediationAdEcpmInfo ecpmInfo = AdEcpmUtils.getRewardShowEcpm(ad);
                if (ecpmInfo != null) {
                    slotId = ecpmInfo.getSlotId();
                }
                formatTag(0.7471422131553981, true, true);
                if (listener != null) {
                    listener.onAdClose(slotId);
                }
                if (getTipsView(RewardVideoAdImpl.this) != null) {
                    formatTag(0.13111171778711084, false, true);
                    getTipsView(RewardVideoAdImpl.this).stop();
                }
                // Destroys the ad's mediation manager after the close is reported, so this ad
                // object is not shown again.
                destroyAdOf(RewardVideoAdImpl.this, ad);
                formatTag(0.6095012654552179, true, false);
            }

            // Left empty; reward delivery is handled by onRewardArrived.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {
                // Notifies the callback whatever isRewardValid, rewardType or extra hold.
                if (listener != null) {
                    formatTag(0.7745618223847371, true, true);
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onVideoComplete() {
                RewardVideoAdImpl.this.reportBasic(eventBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                placeholder("");

            }

            @Override
            public void onVideoError() {
                // Reference check: only the first-round listener clears the flag. A first-round
                // error is therefore reported on reportBuilder, while a play-again error leaves
                // the flag true and goes to playAgainRequest.
                if (RewardVideoAdImpl.this.reportBuilder == eventBuilder) {
                    RewardVideoAdImpl.this.showingPlayAgain = false;
                }
                formatTag(0.187755234411499, true, true);
                AdErrorCode error = AdErrorCode.REWARD_VIDEO_SHOW_ERROR;
                // Reports the show error, then releases the tips overlay and destroys the ad, so
                // no close handling is needed afterwards.
                RewardVideoAdImpl.this.reportError(error.getErrorCode(), error.getMessage(), listener);
                if (getTipsView(RewardVideoAdImpl.this) != null) {
                    getTipsView(RewardVideoAdImpl.this).release();
                }
                formatTag(0.4395441174784823, false, false);
                destroyAdOf(RewardVideoAdImpl.this, ad);
            }

            @Override
            public void onAdVideoBarClick() {
                RewardVideoAdImpl.this.reportBasic(eventBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                placeholder("");

                String adName = null;
                String slotId = null;
                // Names and ids stay null without ecpm info; slotId again takes the request id.
                MediationAdEcpmInfo ecpmInfo = AdEcpmUtils.getRewardShowEcpm(ad);
                if (ecpmInfo != null) {
                    slotId = ecpmInfo.getRequestId();
                    adName = SdkNameUtil.resolveSdkName(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                }
                formatTag(0.43652549149662445, true, true);
                String validAdId = resolveAdId(adName, slotId);
                AdReporter.getInstance().reportClick(validAdId, 0, adName);
                // Reports the platform result for the resolved name with ad type 4.
                AdManager2.getInstance().reportPlatformResult(adName, 4);
                if (listener != null) {
                    placeholder("");
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkippedVideo() {
                // Releases the tips overlay but does not destroy the ad; in this listener that
                // happens only in onAdClose or onVideoError.
                RewardVideoAdImpl.this.reportBasic(eventBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    formatTag(0.9940309286422934, false, false);
                    listener.onSkippedVideo();
                }
                if (getTipsView(RewardVideoAdImpl.this) != null) {
                    getTipsView(RewardVideoAdImpl.this).release();
                }
                formatTag(0.22374132644687172, true, true);
            }

            public static String placeholder(String text) {
                return "";
            }

            public static int formatTag(double threshold, boolean useCenter, boolean invert) {
                return -1444927258;
            }
        };
    }

    @Override
    public void show(@NonNull RewardAd.Callback2 callback) {
        show(callback, true);
        alwaysTrue();
    }

    @Override
    public void show(@NonNull RewardAd.Callback2 callback, boolean showImmediately) {
        // Schedules the show first. When showImmediately is false it pauses adLoader4 before
        // queuing this request.
        scheduleShow();
        if (!showImmediately) {
            alwaysTrue();
            adLoader4.pause();
        }
        adLoader4.enqueue(this, callback);
        alwaysTrue();
    }

    /**
     * Accepts null, and also an ad without a mediation manager.
     */
    private void destroyAd(TTRewardVideoAd ad) {
        if (ad != null) {
            alwaysTrue();
            MediationRewardManager mediationManager = ad.getMediationManager();
            if (mediationManager != null) {
                mediationManager.destroy();
            }
        }
        alwaysTrue();

    }

    /**
     * Static accessors let the anonymous listeners reach this adapter's state.
     */
    public static OverlayLifecycle getTipsView(RewardVideoAdImpl adapter) {
        return adapter.tipsView;
    }

    public static void dismissCallbackFor(RewardVideoAdImpl adapter) {
        adapter.dismissCallback();
    }

    public static boolean setPlayingAgain(RewardVideoAdImpl adapter, boolean value) {
        adapter.showingPlayAgain = value;
        return value;
    }

    public static void destroyAdOf(RewardVideoAdImpl adapter, TTRewardVideoAd ad) {
        adapter.destroyAd(ad);
    }

    @Override
    public void reportSuccess(ValueHolder<TTRewardVideoAd> mediaData, RewardAd.Callback2 callback) {
        dismissCallback();
        alwaysTrue();

        // A tips overlay starts only when the config, its template and a matching show-tips
        // setting are all present.
        AdConfigResponse.AdConfigModel configCache = AdManager2.getInstance().getAdConfig();
        if (configCache != null) {
            final AdConfig2 template = configCache.getTemplate();
            if (template != null) {
                alwaysTrue();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(template.getShowRewardVideoTips())) {
                    tipsView = new OverlayLifecycle(getActivity());
                    tipsView.start();
                }
            }
        }
        alwaysTrue();
        final TTRewardVideoAd ad = mediaData.getValue();
        // Three outcomes: a ready manager plays the video; a missing or not-ready manager reports
        // NOT_READY; a missing ad reports UNKNOWN. Both failures stop any tips overlay that was
        // started.
        if (ad != null) {
            MediationBaseManager mediationManager = ad.getMediationManager();
            if (mediationManager != null && mediationManager.isReady()) {
                alwaysTrue();
                EcpmReporter ecpmReporter = EcpmReporter.getOrCreate(mediaData);
                // Updates the reporter with the best ecpm and cache list before any listener can
                // report a show.
                ecpmReporter.updateEcpm(mediationManager.getBestEcpm(), mediationManager.getCacheList());
                // The first round notifies the show callback; the play-again round notifies the
                // callback stored by release.
                ad.setRewardAdInteractionListener(createInteractionListener(reportBuilder, mediaData, callback));
                ad.setRewardPlayAgainInteractionListener(createInteractionListener(playAgainRequest, mediaData, this.callback));
                ad.showRewardVideoAd(getActivity());
            } else {
                alwaysTrue();
                AdErrorCode error = AdErrorCode.REWARD_VIDEO_NOT_READY;
                reportError(error.getErrorCode(), error.getMessage(), callback);
                if (tipsView != null) {
                    tipsView.stop();
                }
            }
        } else {
            alwaysTrue();
            AdErrorCode error = AdErrorCode.REWARD_VIDEO_UNKNOWN_ERROR;
            reportError(error.getErrorCode(), error.getMessage(), callback);
            if (tipsView != null) {
                tipsView.stop();
            }
        }

    }

    @Override
    public void load(final AdLoader.LoadCallback<ValueHolder<TTRewardVideoAd>> loadCallback) {
        // A new holder per load. The same holder is passed on to reportSuccess and the listeners,
        // so EcpmReporter lookups there use the same key as here.
        final ValueHolder<TTRewardVideoAd> mediaData = new ValueHolder<>();
        alwaysTrue();

        TTAdNative nativeAd = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Adds two extras to the request: stats saved by the last show of this type, and the
        // reporter payload.
        MediationAdSlot.Builder mediationBuilder = new MediationAdSlot.Builder()
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatsStore.loadStats(reportBuilder.getType()))
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), EcpmReporter.getOrCreate(mediaData).getPayload());
        alwaysTrue();

        MediationAdSlot.Builder mediationAdSlotBuilder = mediationBuilder
                .setBidNotify(true)
                .setMuted(true)
                .setVolume(0)
                .setUseSurfaceView(false);
        alwaysTrue();

        // Reward amount and name are set only for a positive amount; zero or a negative value
        // leaves them unset.
        int rewardAmount = adInfo.getRewardAmount();
        if (rewardAmount > 0) {
            mediationAdSlotBuilder
                    .setRewardAmount(adInfo.getRewardAmount())
                    .setRewardName(adInfo.getRewardName());
        }
        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        alwaysTrue();

        // Orientation 0 maps to 1 and any other value maps to 2.
        AdSlot.Builder adSlotBuilder = slotBuilder.setCodeId(getSourceInfo().getAdId())
                .setOrientation(adInfo.getOrientation() == 0 ? 1 : 2)
                .setUserID(AdManager2.getInstance().getDeviceId());
        alwaysTrue();
        nativeAd.loadRewardVideoAd(adSlotBuilder.setMediationAdSlot(mediationAdSlotBuilder.build()).build(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                dismissCallbackFor(RewardVideoAdImpl.this);
                stubReady();

                if (loadCallback != null) {
                    AdErrorCode error = AdErrorCode.REWARD_VIDEO_LOAD_ERROR;
                    String errorMsg = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage(), code, msg);
                    loadCallback.error(error.getErrorCode(), errorMsg);
                }
                stubReady();

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad2) {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad2) {
                // Fills the holder and passes it to the loader with the ad id. When loadCallback
                // is null the holder stays empty.
                if (loadCallback != null) {
                    stubReady();
                    mediaData.setValue(ad2);
                    loadCallback.onLoaded(getSourceInfo().getAdId(), mediaData);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            public static boolean stubReady() {
                return true;
            }
        });
        alwaysTrue();

    }
}
