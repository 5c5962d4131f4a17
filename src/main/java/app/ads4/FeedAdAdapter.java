/*
 * Loads one self-rendered feed ad through the ad SDK's mediation layer and passes its result and
 * events to a NativeAdCallback. The class acts as its own AdLoader.Loader. load(NativeAdCallback)
 * and setCallback queue it on an AdLoader. load(LoadCallback) fetches the ad into a ValueHolder,
 * and reportSuccess or reportError hand the outcome to the callback. reportSuccess stores the
 * holder and listener, which registerViewForInteraction, the interaction listener and destroy read
 * later, so views can only be registered after a success. Show and click events go to reporting
 * helpers, and the show-time stats and ecpm are saved for later requests to carry.
 */
package app.ads4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Locale;

import app.ads.sdk.AdErrorCode;
import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import app.ads.sdk.Destroyable;
import app.ads.sdk.NativeAdLoader;
import app.ads2.ActivityUtils2;
import app.ads2.AdEcpmUtils;
import app.ads2.SdkNameUtil;
import app.ads5.AdReporter;
import app.ads5.EcpmReporter;
import codec.StringDecoder;
import app.ads5.AdStatsStore;
import ads.sdk.AdManager2;

/**
 * 信息流广告加载器 实现类
 */
public class FeedAdAdapter extends BaseAdapter
        implements NativeAdLoader, Destroyable, AdLoader.Loader<ValueHolder<TTFeedAd>, NativeAdLoader.NativeAdCallback> {

    /**
     * Null until reportSuccess runs. Its value is also null until a load fills the holder, so
     * every reader checks both.
     */
    private ValueHolder<TTFeedAd> currentAd;
    /**
     * One loader per adapter, keyed by channel and ad id. A null ad id is replaced so the loader
     * never receives null.
     */
    private final AdLoader<ValueHolder<TTFeedAd>, NativeAdCallback> adLoader;
    /**
     * Set by reportSuccess and may be null. Click events and registration errors are forwarded to
     * it.
     */
    private NativeAdCallback listener;


    public FeedAdAdapter(AdSlot2 slot, AdInfo2 adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
        // Must be built before any request, because load(LoadCallback) reads
        // reportBuilder.getType() to fetch saved stats.
        this.reportBuilder = AdEventBuilder.create(slot, 0, getSourceInfo());
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        this.adLoader = new AdLoader<>(
                channel, 0,
                adId == null ? "" : adId);
    }


    /**
     * 注册view用于广告点击
     * 当你调用这个接口后 自渲染广告的点击事件将自动交给sdk处理
     *
     * @param activity                activity
     * @param container               广告容器
     * @param clickViewList           点击view
     * @param creativeViewList        创意view
     * @param adInteractionListener   未使用 点击和展示事件由内部创建的监听处理
     * @param iMediationViewBinder    可以用于动态注册view
     */
    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViewList, List<View> creativeViewList, List<View> markers,
                                           TTNativeAd.AdInteractionListener adInteractionListener, IMediationViewBinder iMediationViewBinder) {
        TTFeedAd currentAd2 = this.currentAd != null ? this.currentAd.getValue() : null;
        if (currentAd2 != null ) {
            // The caller's adInteractionListener is ignored. The SDK gets the listener built here,
            // so clicks and shows always pass through reporting.
            currentAd2.registerViewForInteraction(activity, container, clickViewList, creativeViewList, markers, this.createInteractionListener(), iMediationViewBinder);
        } else {
            // With no loaded ad nothing is registered. The error is reported and goes to the
            // stored listener, which is null if reportSuccess never ran.
            AdErrorCode feedError = AdErrorCode.FEED_UNKNOWN_ERROR;
            reportError(feedError.getErrorCode(), feedError.getMessage(), this.listener);
        }
    }

    /**
     * A new listener is built on every registration. Its callbacks read the adapter's fields at
     * event time, not at creation.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // The click is recorded before the platform result and before the caller is told.
                reportBasic(reportBuilder,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "");
                // Uses the ad passed in by the SDK. The platform result is sent only when
                // mediation ecpm info exists.
                MediationAdEcpmInfo showEcpm = AdEcpmUtils.getNativeShowEcpm(ad);
                if (showEcpm != null) {
                    String sdkName = SdkNameUtil.resolveSdkName(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    AdManager2.getInstance().reportPlatformResult(sdkName, 0);
                }
                if (listener != null) {
                    listener.onAdClicked();
                }

            }

            // Creative clicks are neither reported nor forwarded; only onAdClicked reaches the
            // caller.
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // When no ecpm info is available, these stay null and are still passed to every
                // report below.
                MediationAdEcpmInfo showEcpm = null;
                String ecpm = null;
                String sdkName = null;
                String requestId = null;
                if (FeedAdAdapter.this.currentAd != null) {
                    // Reads the stored ad rather than the ad argument.
                    showEcpm = AdEcpmUtils.getFeedShowEcpm(currentAd.getValue());
                }
                if (showEcpm != null) {
                    sdkName = SdkNameUtil.resolveSdkName(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    // Platform and code id are set only for a resolved SDK name, but the ecpm is
                    // set whenever ecpm info exists.
                    if (!SdkNameUtil.isUnknown(sdkName)) {
                        reportBuilder.platform(sdkName).codeId(showEcpm.getSlotId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = showEcpm.getRequestId();
                    ecpm = showEcpm.getEcpm();
                    reportBuilder.ecpm(ecpm);
                }
                // Built from the SDK name and request id, either of which may be null here.
                String adId = resolveAdId(sdkName, requestId);
                AdReporter.getInstance().reportShow(adId, 5, ecpm, sdkName);
                reportEvent(reportBuilder,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", adId);
                // Saved under the report type. The next load(LoadCallback) reads the same type
                // back with loadStats and puts it into the request slot.
                AdStatsStore.saveStats(FeedAdAdapter.this.reportBuilder.getType(), sdkName, ecpm);
                // Uses the reporter tied to this holder, which reportSuccess fed with the best and
                // cached ecpms, and gives it the ecpm that was actually shown.
                EcpmReporter.getOrCreate(FeedAdAdapter.this.currentAd).reportLoss(ecpm);
            }
        };
    }

    @Override
    public void setCallback(@NonNull CallbackListener listener) {
        adLoader.enqueueWithCallback(this, listener);
    }

    @Override
    public void reportSuccess(ValueHolder<TTFeedAd> adHolder, NativeAdCallback listener) {
        // The holder and listener are stored before any check, so a rejected ad is still kept and
        // destroy() will still release it.
        this.currentAd = adHolder;
        TTFeedAd ttFeedAd = adHolder.getValue();
        this.listener = listener;
        MediationNativeManager nativeManager = ttFeedAd.getMediationManager();
        if (nativeManager != null) {
            // Express ads are refused with FEED_TYPE_ERROR. This path calls the listener directly
            // and does not go through reportError, so no report is sent.
            if (nativeManager.isExpress()) {
                AdErrorCode mismatchError = AdErrorCode.FEED_TYPE_ERROR;
                if (listener != null) {
                    listener.onError(mismatchError.getErrorCode(), mismatchError.getMessage());
                }
                return;
            }
            // Bidding data from the mediation manager is handed to the holder's reporter so losses
            // can be reported on show.
            MediationAdEcpmInfo bestEcpm = nativeManager.getBestEcpm();
            List<MediationAdEcpmInfo> cacheEcpmList = nativeManager.getCacheList();
            EcpmReporter.getOrCreate(adHolder).updateEcpm(bestEcpm, cacheEcpmList);
            if (listener != null) {
                // Signals that the ad is ready to render, not that it was displayed. Actual
                // display is reported by the interaction listener's onAdShow.
                listener.onAdShow(ttFeedAd);
            }
        } else {
            // Without a mediation manager the ad cannot be checked or priced, so it is treated as
            // an unknown error.
            AdErrorCode unknownError = AdErrorCode.FEED_UNKNOWN_ERROR;
            if (listener != null) {
                listener.onError(unknownError.getErrorCode(), unknownError.getMessage());
            }
        }
    }

    @Override
    public void load(NativeAdCallback listener) {
        adLoader.enqueue(this, listener);
    }

    @Override
    public void destroy() {
        // Before reportSuccess there is nothing to release. The holder is kept after the SDK ad is
        // destroyed.
        if(this.currentAd != null){
            TTFeedAd ttFeedAd = this.currentAd.getValue();
            if(ttFeedAd != null){
                ttFeedAd.destroy();
            }
        }
    }

    /**
     * 请求一条信息流广告 结果通过callback返回
     */
    @Override
    public void load(AdLoader.LoadCallback<ValueHolder<TTFeedAd>> callback) {
        // Created before the request so its reporter payload can go into the slot. The same holder
        // later receives the ad and keys the ecpm reporting in reportSuccess and onAdShow.
        ValueHolder<TTFeedAd> adHolder = new ValueHolder<>();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());

        // The width is converted with px2dp but the height is passed unconverted. The count of 1
        // matches onFeedAdLoad using only the first item.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getSourceInfo().getAdId())
                .setImageAcceptedSize(ActivityUtils2.px2dp(getActivity(), adInfo.getAdWidth()), adInfo.getAdHeight())
                .setAdCount(1)
                .setUserID(AdManager2.getInstance().getDeviceId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new VideoOption.Builder()
                                        .setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(1)
                                        .build())
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                AdStatsStore.loadStats(reportBuilder.getType()))
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                EcpmReporter.getOrCreate(adHolder).getPayload())
                        .setBidNotify(true)
                        .setMuted(true)
                        .build());

        adNative.loadFeedAd(builder.build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AdErrorCode loadError = AdErrorCode.FEED_LOAD_ERROR;
                // Combines the adapter's load-error message with the SDK's own code and text,
                // while the callback receives the adapter's error code.
                String message = String.format(Locale.getDefault(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        loadError.getMessage(), errorCode, errorMsg);
                if (callback != null) {
                    callback.error(loadError.getErrorCode(), message);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty list counts as no fill, not as a load error.
                if (list == null || list.isEmpty()) {
                    AdErrorCode invalidError = AdErrorCode.FEED_EMPTY_AD;
                    if (callback != null) {
                        callback.error(invalidError.getErrorCode(), invalidError.getMessage());
                    }
                    return;
                }
                // With no callback the loaded ad is neither stored nor returned.
                if (callback != null) {
                    TTFeedAd ad = list.get(0);
                    adHolder.setValue(ad);
                    callback.onLoaded(getSourceInfo().getAdId(), adHolder);
                }
            }
        });
    }

    @Override
    public void reportError(int errorCode, String message, NativeAdCallback adCallback) {
        // The message is reported before it is forwarded, and forwarding is skipped when the
        // callback is null.
        reportBasic(reportBuilder,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                message);
        if (adCallback != null) {
            adCallback.onError(errorCode, message);
        }
    }
}
