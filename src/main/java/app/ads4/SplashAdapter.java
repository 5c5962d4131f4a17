/*
 * Loads and shows one splash ad through the TTAdSdk mediation API, with an AdLoader between
 * loading and showing. load builds the slot request (size, mediation extras, an optional fallback
 * slot) and hands the rendered ad, wrapped in a ValueHolder, to the loader's callback. showAd
 * stores the container and enqueues this adapter with a listener. reportSuccess then receives a
 * holder and listener, installs show, click and close listeners, and posts showSplashView onto the
 * container. splashAd and container are shared across these calls, and showAd must have set the
 * container before reportSuccess runs, or a container error is reported instead.
 */
package app.ads4;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Locale;
import java.util.Map;

import app.sdk.core.ads.model.AdConfigResponse;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.core.ads.model.AdEventBuilder;
import app.ads.sdk.AdErrorCode;

import codec.StringDecoder;

import app.ads4.CallbackListener;
import app.ads.sdk.Destroyable;
import app.ads.sdk.AdAdapter;

import app.ads2.ActivityUtils2;
import app.ads2.AdEcpmUtils;
import app.ads2.AdRepository;
import app.ads2.SdkNameUtil;
import app.ads5.AdMonitorFacade;
import app.ads5.AdStatsStore;
import app.ads5.EcpmReporter;
import app.ads5.AdReporter;
import ads.sdk.AdManager2;

/**
 * 开屏广告 - 穿山甲平台
 */
public class SplashAdapter extends BaseAdapter implements AdAdapter,
        Destroyable,
        AdLoader.Loader<ValueHolder<CSJSplashAd>, AdAdapter.AdListener2> {

    /**
     * Built from the source channel, a fixed 1 and the ad id, with a null ad id passed as an empty
     * string.
     */
    private final AdLoader<ValueHolder<CSJSplashAd>, AdAdapter.AdListener2> loader;
    /**
     * Set by reportSuccess and read by showSplashView and destroy, so destroy has nothing to
     * release until a holder has arrived.
     */
    private CSJSplashAd splashAd;
    private ViewGroup container;
    /**
     * Never reset, so one adapter reports at most one show even if the SDK calls onSplashAdShow
     * again.
     */
    private boolean adShown = false;
    /**
     * Never reset, so only the first load or render failure of this adapter reaches a load
     * callback.
     */
    private boolean errorReported = false;

    public SplashAdapter(AdSlot2 adSlot, AdInfo2 adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
        // One builder serves every show, click and error report of this instance, so platform,
        // code id and ecpm set on show carry into later click reports.
        this.reportBuilder = AdEventBuilder.create(adSlot, 1, this.getSourceInfo());
        this.loader = new AdLoader<>(
                this.getSourceInfo().getChannel(),
                1,
                this.getSourceInfo().getAdId() != null ? this.getSourceInfo().getAdId() : ""
        );
    }

    @Override
    public void setCallback(@NonNull CallbackListener callbackListener) {
        // Unlike showAd, which calls enqueue with an AdListener2, this hands the loader a
        // CallbackListener through enqueueWithCallback.
        loader.enqueueWithCallback(this, callbackListener);
    }

    @Override
    public void reportSuccess(ValueHolder<CSJSplashAd> csjSplashAdValueHolder, AdListener2 adListener2) {
        splashAd = csjSplashAdValueHolder.getValue();
        // A holder without an ad ends here as SPLASH_UNKNOWN_ERROR; no listener is attached and
        // nothing is shown.
        if (splashAd == null) {
            AdErrorCode errorCode = AdErrorCode.SPLASH_UNKNOWN_ERROR;
            reportError(errorCode.getErrorCode(), errorCode.getMessage(), adListener2);
            return;
        }
        MediationBaseManager mediationManager = splashAd.getMediationManager();
        // EcpmReporter is fetched per holder with getOrCreate, so the best ecpm and cache list
        // stored here and the loss reported on show go to the same reporter.
        if (mediationManager != null) {
            EcpmReporter.getOrCreate(csjSplashAdValueHolder).updateEcpm(
                    mediationManager.getBestEcpm(),
                    mediationManager.getCacheList());
        }
        // Listeners are installed before the container check, so they are attached even when the
        // container error path follows.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                // 只处理首次展示
                if (adShown) return;
                adShown = true;
                MediationAdEcpmInfo ecpmInfo = AdEcpmUtils.getSplashShowEcpm(ad);
                String sdkName = null, ecpm = null;
                String slotId = null, requestId = null;
                // Without ecpm info, slotId, sdkName, requestId and ecpm stay null and are passed
                // on as null to resolveAdId, the reporters and onAdShow.
                if (ecpmInfo != null) {
                    slotId = ecpmInfo.getSlotId();
                    sdkName = SdkNameUtil.resolveSdkName(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    // A blank resolved name leaves the builder's earlier platform and code id in
                    // place, and that platform is what collectViewData receives below.
                    if (!SdkNameUtil.isBlankName(sdkName)) {
                        reportBuilder
                                .platform(sdkName)
                                .codeId(slotId)
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = ecpmInfo.getRequestId();
                    ecpm = ecpmInfo.getEcpm();
                    reportBuilder.ecpm(ecpm);
                }
                // Click derives its id the same way from the same ecpm info, so show and click
                // reports for one ad share an id.
                String adId = resolveAdId(sdkName, requestId);
                Map<String, Object> monitorData = AdMonitorFacade.collectViewData(
                        ad.getSplashView(), reportBuilder.getPlatform());
                reportBuilder.collectInfo(monitorData);
                AdReporter.getInstance().reportShow(adId, 3, ecpm, sdkName);
                reportEvent(reportBuilder,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "",
                        adId);
                // Stats are saved under the builder type that load reads back with loadStats, so
                // the next request's slot extras carry this show's values.
                AdStatsStore.saveStats(reportBuilder.getType(), sdkName, ecpm);
                EcpmReporter.getOrCreate(csjSplashAdValueHolder)
                        .reportLoss(ecpm);
                // 上层回调
                if (adListener2 != null) adListener2.onAdShow(slotId, ecpm);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                // Reads the same ecpm info as the show callback; when it is null, sdkName and
                // requestId stay null.
                MediationAdEcpmInfo ecpmInfo = AdEcpmUtils.getSplashShowEcpm(ad);
                String sdkName = null, requestId = null;
                if (ecpmInfo != null) {
                    requestId = ecpmInfo.getRequestId();
                    sdkName = SdkNameUtil.resolveSdkName(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                }
                String adId = resolveAdId(sdkName, requestId);
                AdReporter.getInstance().reportClick(adId, 3, sdkName);
                reportBasic(reportBuilder,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "");
                AdManager2.getInstance().reportPlatformResult(sdkName, 1);
                if (adListener2 != null) adListener2.onAdClicked();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // closeType is ignored; every close kind maps to onAdClose.
                if (adListener2 != null) adListener2.onAdClose();
            }
        });
        // Null here means reportSuccess ran before showAd stored a container.
        if (container == null) {
            AdErrorCode errorCode = AdErrorCode.SPLASH_CONTAINER_INVISIBLE;
            reportError(errorCode.getErrorCode(), errorCode.getMessage(), adListener2);
            return;
        }
        // post runs showSplashView from the container's message queue after this method returns,
        // and the visibility checks are made at that later point.
        container.post(() -> showSplashView(adListener2));
    }

    @Override
    public void load(AdLoader.LoadCallback<ValueHolder<CSJSplashAd>> callback) {
        // A fresh holder per load, filled only in onSplashRenderSuccess.
        ValueHolder<CSJSplashAd> holder = new ValueHolder<>();
        // A configured size of 0 means full screen: an ad width of 0 on a 1080-pixel-wide screen
        // requests 1080, while a width of 600 requests 600.
        int width = adInfo.getAdWidth() == 0 ?
                ActivityUtils2.getScreenWidth(getActivity()) :
                adInfo.getAdWidth();
        int height = adInfo.getAdHeight() == 0 ?
                ActivityUtils2.getScreenHeight(getActivity()) :
                adInfo.getAdHeight();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // 穿山甲中介广告扩展参数
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder();
        // Sound is on at full volume, bid notification is enabled, and the extras carry this
        // holder's ecpm payload and the stored stats for the builder type.
        builder.setMuted(false)
                .setVolume(1.0f)
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), EcpmReporter.getOrCreate(holder).getPayload())
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatsStore.loadStats(reportBuilder.getType()))
                .setBidNotify(true)
                .setSplashShakeButton(adInfo.isSplashShakeBtn());
        // 配置开屏兜底代码位
        String middleAdId = AdRepository.lookupSlotId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdConfigResponse.AdConfigModel adConfig = AdManager2.getInstance().getAdConfig();
        String middleSlotId = null;
        // A fallback slot is used only when config exists, isForceWaterfall is not 1, and both ids
        // are non-empty; with isForceWaterfall 1 no fallback is configured.
        if (adConfig != null && adConfig.getIsForceWaterfall() != 1) {
            AdConfigResponse.UnitedEnable csjEnable = adConfig.getCsj_unEnable();
            if (csjEnable != null) {
                middleSlotId = csjEnable.getSplashBottomCode();
            }
        }
        if (!TextUtils.isEmpty(middleAdId) && !TextUtils.isEmpty(middleSlotId)) {
            MediationSplashRequestInfo splashRequestInfo = new MediationSplashRequestInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    middleSlotId,
                    middleAdId,
                    null) {
            };
            builder.setMediationSplashRequestInfo(splashRequestInfo);
        }
        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        // The code id comes from the source info and is not null-defaulted here as it is in the
        // loader constructor.
        slotBuilder.setCodeId(getSourceInfo().getAdId())
                .setImageAcceptedSize(width, height)
                .setUserID(AdManager2.getInstance().getDeviceId())
                .setMediationAdSlot(builder.build());
        // 3500 is the timeout argument for this splash load.
        adNative.loadSplashAd(slotBuilder.build(), new TTAdNative.CSJSplashAdListener() {
            // The holder is delivered only after rendering succeeds, so the callback never
            // receives an unrendered ad.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                // Load and render failures share one path; the errorReported latch lets only the
                // first of them reach the callback.
                reportLoadError(SplashAdapter.this,
                        AdErrorCode.SPLASH_LOAD_ERROR,
                        adError,
                        callback);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {
                reportLoadError(SplashAdapter.this,
                        AdErrorCode.SPLASH_RENDER_ERROR,
                        adError,
                        callback);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // With a null callback the holder is not filled either.
                if (callback != null) {
                    holder.setValue(ad);
                    callback.onLoaded(getSourceInfo().getAdId(), holder);
                }
            }
        }, 3500);
    }

    @Override
    public void show(ViewGroup container, @NonNull AdListener2 listener) {
        // show is showAd with isKeep false, so it always pauses the loader before enqueueing.
        showAd(container, listener, false);
    }

    @Override
    public void showAd(ViewGroup container, @NonNull AdListener2 listener, boolean isKeep) {
        // A basic event is reported on every show request, before the container is checked.
        reportBasic(reportBuilder,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        this.container = container;
        // The container is made visible because showSplashView rejects a container that is not
        // VISIBLE.
        if (this.container != null) {
            this.container.setVisibility(View.VISIBLE);
        }
        // isKeep true leaves the loader running; false calls pause before enqueue.
        if (!isKeep) {
            loader.pause();
        }
        loader.enqueue(this, listener);
    }

    @Override
    public void destroy() {
        // Only the mediation manager is released; the splashAd and container references are kept.
        if (splashAd != null) {
            MediationSplashManager mediationSplashManager = splashAd.getMediationManager();
            if (mediationSplashManager != null) {
                mediationSplashManager.destroy();
            }
        }
    }

    /**
     * Reports a basic event carrying the message, then forwards code and message to the listener
     * if one is given.
     */
    @Override
    public void reportError(int errorCode, String message, AdListener2 listener) {
        reportBasic(reportBuilder,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                message);
        if (listener != null) listener.onError(errorCode, message);
    }

    private void reportLoadError(SplashAdapter adapter,
                                 AdErrorCode errorCode,
                                 CSJAdError adError, AdLoader.LoadCallback<ValueHolder<CSJSplashAd>> callback) {
        // Goes through the given adapter's private overload, so that adapter's errorReported latch
        // decides whether the error is delivered.
        adapter.reportError(errorCode, adError, callback);
    }

    private void reportError(AdErrorCode errorCode, CSJAdError csjError, AdLoader.LoadCallback<ValueHolder<CSJSplashAd>> callback) {
        if (errorReported) return;
        errorReported = true;
        // The detail string combines the adapter error message with the SDK error code and
        // message, formatted with the device locale.
        String detail = String.format(
                Locale.getDefault(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                errorCode.getMessage(),
                csjError.getCode(),
                csjError.getMsg());
        if (callback != null) {
            callback.error(errorCode.getErrorCode(), detail);
        }
    }

    private void showSplashView(AdListener2 listener) {
        // Both window and view must be VISIBLE; if, for example, the activity went to the
        // background between post and run, the window check fails and SPLASH_CONTAINER_INVISIBLE
        // is reported.
        if (container.getWindowVisibility() == View.VISIBLE && container.getVisibility() == View.VISIBLE) {
            View adView = splashAd.getSplashView();
            // A null splash view adds nothing and reports no error.
            if (adView != null) {
                // The view is detached from any earlier parent first, since Android's addView
                // throws when a child already has a parent.
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
                // Clearing the container leaves the splash view as its only child.
                container.removeAllViews();
                container.addView(adView);
            }
        } else {
            AdErrorCode errorCode = AdErrorCode.SPLASH_CONTAINER_INVISIBLE;
            reportError(errorCode.getErrorCode(), errorCode.getMessage(), listener);
        }
    }

    /**
     * Returns false for any argument.
     */
    public static boolean checkValue(double value) {
        return false;
    }

    /**
     * Returns the same constant for any argument.
     */
    public static float ratioOf(double value) {
        return 0.20751423F;
    }
}
