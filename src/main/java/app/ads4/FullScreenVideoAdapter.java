/*
 * Loads a full-screen video ad through the ad SDK's mediation layer and plays it on the adapter's
 * activity. It reports each lifecycle event to the app's reporting classes and to an
 * AdEventListener supplied by the caller. Show requests and callbacks are queued on
 * mediationLoader, and this class acts as that loader's Loader by supplying load, reportSuccess
 * and reportError. The ValueHolder created in load carries the ad and is also the key for the
 * per-ad EcpmReporter that load, reportSuccess and handleShow share. SDK interaction callbacks
 * reach the private handlers through static forwarding helpers.
 */
package app.ads4;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.Locale;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.core.ads.model.AdEventBuilder;
import app.ads.sdk.AdErrorCode;

import app.ads2.AdEcpmUtils;
import app.ads2.SdkNameUtil;
import app.ads5.AdReporter;
import app.ads5.AdStatsStore;
import app.ads5.EcpmReporter;
import app.ads4.CallbackListener;
import ads.sdk.AdManager2;

import codec.StringDecoder;

import app.ads4.AdWrapper;
import loader.Ads;
import app.ads4.AdWrapper.AdEventListener;
import app.ads.sdk.Destroyable;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAdapter extends BaseAdapter implements AdWrapper, Destroyable, AdLoader.Loader<ValueHolder<TTFullScreenVideoAd>, AdEventListener> {

    /**
     * Queue for this adapter's show and callback requests, built once from the source's channel,
     * the media type and the ad id, so all requests on this instance share it.
     */
    private final AdLoader<ValueHolder<TTFullScreenVideoAd>, AdEventListener> mediationLoader;

    public FullScreenVideoAdapter(AdSlot2 adSlot, AdInfo2 adInfo, Activity activity, boolean autoLoad) {
        super(adSlot, adInfo, activity, autoLoad);
        // Built before any load or show so every report from this adapter carries the slot, media
        // type 7 and source info.
        reportBuilder = AdEventBuilder.create(adSlot, getMediaType(), getSourceInfo());
        String task1 = getSourceInfo().getChannel();
        String task2 = getSourceInfo().getAdId();
        // A null ad id becomes empty so AdLoader gets a non-null key, while load still passes
        // getAdId() unchanged to the SDK slot and onLoaded.
        if (task2 == null) {
            task2 = "";
        }
        mediationLoader = new AdLoader<>(task1, getMediaType(), task2);
    }

    /**
     * Fixed type code 4, passed to AdReporter in show and click reports.
     */
    public int getAdType() {
        return 4;
    }

    /**
     * Fixed media type 7, used for the report builder, the loader key and the platform result sent
     * on click.
     */
    public int getMediaType() {
        return 7;
    }

    public String getPlacement() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void reportError(int adCode, String adMsg, AdEventListener eventListener) {
        releaseListener();
        reportBasic(reportBuilder, getPlacement(), StringDecoder.decode(new byte[]{}, new byte[]{}), adMsg);
        if (eventListener != null) {
            eventListener.onError(adCode, adMsg);
        }
    }

    @Override
    public void reportSuccess(final ValueHolder<TTFullScreenVideoAd> adInfo, final AdEventListener eventListener) {
        TTFullScreenVideoAd adObj = adInfo.getValue();
        if (adObj == null) {
            final AdErrorCode errorCode = AdErrorCode.INTERACTION_UNKNOWN_ERROR;
            reportError(errorCode.getErrorCode(), errorCode.getMessage(), eventListener);
            return;
        }
        final TTFullScreenVideoAd adInfo2 = adObj;
        MediationBaseManager mediationManager = adObj.getMediationManager();
        // When a mediation manager exists, its best eCPM and cache list go to the holder's
        // EcpmReporter, the same reporter that handleShow later calls reportLoss on.
        if (mediationManager != null) {
            EcpmReporter.getOrCreate(adInfo).updateEcpm(mediationManager.getBestEcpm(), mediationManager.getCacheList());
        }
        // Attached before the show call below so that this playback's callbacks reach the
        // handlers.
        adObj.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Show gets the holder rather than the ad because handleShow looks up the
                // EcpmReporter keyed by that holder.
                handleShowFrom(FullScreenVideoAdapter.this, adInfo, eventListener);
            }

            @Override
            public void onAdVideoBarClick() {
                handleClickFrom(FullScreenVideoAdapter.this, adInfo2, eventListener);
            }

            @Override
            public void onAdClose() {
                handleCloseFrom(FullScreenVideoAdapter.this, adInfo2, eventListener);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                handleSkipFrom(FullScreenVideoAdapter.this, eventListener);
            }
        });
        adInfo2.showFullScreenVideoAd(getActivity());
    }

    @Override
    public void load(final AdLoader.LoadCallback<ValueHolder<TTFullScreenVideoAd>> loadCallback) {
        // Starts empty and is filled only on success; it also keys the EcpmReporter whose payload
        // goes into the slot, tying that payload to the holder handed to onLoaded.
        final ValueHolder<TTFullScreenVideoAd> holder = new ValueHolder<>();
        TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Volume is fixed at half and bid notification is on; the two extra objects carry the
        // EcpmReporter payload and the stats that handleShow saved for this report type.
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder().setVolume(0.5F).setBidNotify(true)
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), EcpmReporter.getOrCreate(holder).getPayload())
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatsStore.loadStats(reportBuilder.getType()));
        // Reward fields are set only for a positive amount, so a null adInfo or a zero amount
        // leaves the slot without a reward.
        if (adInfo != null && adInfo.getRewardAmount() > 0) {
            builder.setRewardAmount(adInfo.getRewardAmount()).setRewardName(adInfo.getRewardName());
        }
        // The device id from AdManager2 becomes the SDK user id, and orientation 1 is passed as
        // is.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getSourceInfo().getAdId())
                .setOrientation(1).setMediationAdSlot(builder.build())
                .setUserID(AdManager2.getInstance().getDeviceId()).build();
        mAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Every SDK load error maps to INTERACTION_LOAD_ERROR, and the SDK code and
                // message are formatted together with that error's message into the callback text.
                AdErrorCode errorCode = AdErrorCode.INTERACTION_LOAD_ERROR;
                message = String.format(Locale.getDefault(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode.getMessage(), code, message);
                if (loadCallback != null) {
                    loadCallback.error(errorCode.getErrorCode(), message);
                }
            }

            // Success is decided in the cached callback that carries the ad, so these two
            // callbacks are left empty.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Success needs a non-null ad whose mediation manager reports isReady(); the
                // holder is filled only when a callback exists, and the method returns in both
                // cases.
                if (ad != null) {
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    if (mediationManager != null && mediationManager.isReady()) {
                        if (loadCallback != null) {
                            holder.setValue(ad);
                            loadCallback.onLoaded(getSourceInfo().getAdId(), holder);
                        }
                        return;
                    }
                }
                // A null ad, a missing manager or one that is not ready all end as
                // INTERACTION_NOT_READY, and any manager is then destroyed to release the unusable
                // ad.
                AdErrorCode errorCode = AdErrorCode.INTERACTION_NOT_READY;
                if (loadCallback != null) {
                    loadCallback.error(errorCode.getErrorCode(), errorCode.getMessage());
                }
                destroyFrom(FullScreenVideoAdapter.this, ad);
            }
        });

    }


    @Override
    public void setCallback(@NonNull CallbackListener callback) {
        mediationLoader.enqueueWithCallback(this, callback);
    }

    @Override
    public void show(@NonNull AdEventListener eventListener) {
        showOrQueue(eventListener, true);
    }

    @Override
    public void showOrQueue(@NonNull AdEventListener eventListener, boolean showNow) {
        scheduleShow();
        if (!showNow) {
            mediationLoader.pause();
        }
        mediationLoader.enqueue(this, eventListener);

    }

    /**
     * 释放资源
     */
    private void releaseListener() {
        // A null handle means there is nothing to stop; this runs on both the error path and the
        // show path.
        Ads.Handle loaderHandle = adLoader;
        if (loaderHandle != null) {
            loaderHandle.stop();
        }

    }

    /**
     * Static entry points for the anonymous listener; each one only forwards to the matching
     * private handler on the given adapter.
     */
    public static void handleShowFrom(FullScreenVideoAdapter fullScreenVideoAdapter, ValueHolder<TTFullScreenVideoAd> adInfo, AdEventListener adEventListener) {
        fullScreenVideoAdapter.handleShow(adInfo, adEventListener);
    }

    /**
     * Stops the loader handle, reads the eCPM data of the network that is showing, fills the
     * report builder, sends the show reports, notifies the listener, then saves stats for the next
     * load.
     */
    private void handleShow(ValueHolder<TTFullScreenVideoAd> adInfo, AdEventListener eventListener) {
        TTFullScreenVideoAd adObj = adInfo.getValue();

        releaseListener();
        // With no eCPM data, network name, request id and eCPM stay null and the reports go out
        // with those nulls.
        MediationAdEcpmInfo showEcpm = AdEcpmUtils.getFullScreenShowEcpm(adObj);
        String adnName = null;
        String requestId = null;
        String ecpmMoney = null;
        if (showEcpm != null) {
            adnName = SdkNameUtil.resolveSdkName(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
            // Platform, code id and extension are set only for a non-empty network name, while the
            // eCPM is set whenever eCPM data exists.
            if (!SdkNameUtil.isEmpty(adnName)) {
                reportBuilder.platform(adnName).codeId(showEcpm.getSlotId())
                        .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ;
            }
            requestId = showEcpm.getRequestId();
            ecpmMoney = showEcpm.getEcpm();
            reportBuilder.ecpm(ecpmMoney);
        }

        // resolveAdId combines the network name and the request id, either of which may be null.
        String adId = resolveAdId(adnName, requestId);
        AdReporter.getInstance().reportShow(adId, getAdType(), ecpmMoney, adnName);

        EcpmReporter.getOrCreate(adInfo).reportLoss(ecpmMoney);

        if (eventListener != null) {
            eventListener.onAdShow(ecpmMoney);
        }
        reportEvent(reportBuilder, getPlacement(), StringDecoder.decode(new byte[]{}, new byte[]{}), "", adId);
        // Saved per report type, so the next load's slot carries this network and eCPM.
        AdStatsStore.saveStats(reportBuilder.getType(), adnName, ecpmMoney);
    }

    public static void handleCloseFrom(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd, AdEventListener adEventListener) {
        fullScreenVideoAdapter.handleClose(tTFullScreenVideoAd, adEventListener);
    }

    private void handleClose(TTFullScreenVideoAd adObj, AdEventListener eventListener) {
        // Reads the shown ad's eCPM data again at close, passes its getSlotId() value to
        // onAdClose, then destroys the mediation manager so the closed ad is released.
        MediationAdEcpmInfo showEcpm = AdEcpmUtils.getFullScreenShowEcpm(adObj);
        String ecpmMoney = showEcpm != null ? showEcpm.getSlotId() : null;
        if (eventListener != null) {
            eventListener.onAdClose(ecpmMoney);
        }
        destroyMediation(adObj);

    }

    public static void handleSkipFrom(FullScreenVideoAdapter fullScreenVideoAdapter, AdEventListener adEventListener) {
        fullScreenVideoAdapter.handleSkip(adEventListener);
    }

    private void handleSkip(AdEventListener eventListener) {
        if (eventListener != null) {
            eventListener.onSkip();
        }

    }

    public static void handleClickFrom(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd, AdEventListener adEventListener) {
        fullScreenVideoAdapter.handleClick(tTFullScreenVideoAd, adEventListener);
    }

    /**
     * Sends a basic click report, derives the network name and request id as handleShow does,
     * reports to AdReporter and to AdManager2 with media type 7, then notifies the listener.
     */
    private void handleClick(TTFullScreenVideoAd adObj, AdEventListener eventListener) {
        reportBasic(reportBuilder, getPlacement(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MediationAdEcpmInfo showEcpm = AdEcpmUtils.getFullScreenShowEcpm(adObj);

        String adnName = null;
        String requestId = null;
        if (showEcpm != null) {
            requestId = showEcpm.getRequestId();
            adnName = SdkNameUtil.resolveSdkName(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
        }
        String adId = resolveAdId(adnName, requestId);
        AdReporter.getInstance().reportClick(adId, getAdType(), adnName);
        AdManager2.getInstance().reportPlatformResult(adnName, getMediaType());
        if (eventListener != null) {
            eventListener.onAdClicked();
        }

    }

    public static void destroyFrom(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        fullScreenVideoAdapter.destroyMediation(tTFullScreenVideoAd);
    }

    /**
     * A null ad or a missing manager makes this a no-op, so the not-ready path may pass a null ad.
     */
    private void destroyMediation(TTFullScreenVideoAd adObj) {
        MediationFullScreenManager mediationManager;
        if (adObj != null && (mediationManager = adObj.getMediationManager()) != null) {
            mediationManager.destroy();
        }
    }
}
