/*
 * Loads one mediated express feed ad through TTAdSdk, renders it into a container the caller
 * supplies, and reports its load, show, click and error events. The class is both the public
 * AdView and the AdLoader.Loader for its own feedLoader. setCallback and show hand this object to
 * feedLoader, and the load, reportSuccess and reportError overrides fetch an ad and deliver the
 * results. reportSuccess keeps the delivered holder in feedAd and show keeps the container, and
 * the render and dislike callbacks read both later. EcpmReporter.getOrCreate is called with the
 * holder during load, before rendering and after a show, and the AdStatsStore stats saved on each
 * show are attached to the next request.
 */
package app.ads4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Locale;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.core.ads.model.AdEventBuilder;
import app.ads.sdk.AdErrorCode;

import codec.StringDecoder;

import app.ads.sdk.Destroyable;
import app.ads.sdk.AdView;
import app.ads4.CallbackListener;
import ads.sdk.AdManager2;
import app.ads5.AdReporter;
import app.ads5.AdStatsStore;
import app.ads5.EcpmReporter;
import app.ads2.ActivityUtils2;
import app.ads2.AdEcpmUtils;
import app.ads2.AdRepository;
import app.ads2.SdkNameUtil;

/**
 * The Loader is typed on ValueHolder<TTFeedAd>, so the holder filled in load is what reportSuccess
 * receives.
 */
public class MediationFeedAdLoader extends BaseAdapter implements AdView, Destroyable, AdLoader.Loader<ValueHolder<TTFeedAd>, AdView.AdListener2>{

    /**
     * Drives load and delivery for this instance; it is built once in the constructor from the
     * source's channel and ad id.
     */
    private final AdLoader<ValueHolder<TTFeedAd>, AdListener2> feedLoader;
    /**
     * Set by show and read by the render and dislike callbacks through getContainer; it is null
     * until show runs.
     */
    private ViewGroup container;
    /**
     * Holder of the last delivered ad, set in reportSuccess and read by destroy and onAdShow.
     */
    private ValueHolder<TTFeedAd> feedAd;

    public MediationFeedAdLoader(AdSlot2 adSlot2, AdInfo2 adInfo2, Activity activity) {
        super(adSlot2, adInfo2, activity, false);
        touch();
        // The same zero is passed both to the event builder and to the loader.
        int adType = 0;
        reportBuilder = AdEventBuilder.create(adSlot2, adType, getSourceInfo());
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        // A null ad id becomes an empty string only for the loader; load still passes
        // getSourceInfo().getAdId() unchanged to setCodeId.
        feedLoader = new AdLoader<>(channel, adType, adId != null ? adId : "");
        setLoading(true);
    }

    @Override
    public void setCallback(@NonNull CallbackListener callback) {
        // Hands this loader and the callback to feedLoader; unlike show, no container is recorded
        // here.
        feedLoader.enqueueWithCallback(this, callback);
        setLoading(false);
    }

    @Override
    public void show(ViewGroup adContainer, @NonNull AdListener2 listener,
                     boolean loadNext) {
        // Stored before enqueueing, so a render that finishes after delivery can find the
        // container.
        this.container = adContainer;
        constantCode();
        // With loadNext false, feedLoader is paused before this request is queued; the
        // two-argument overload always passes true, so it never pauses.
        if (!loadNext) {
            feedLoader.pause();
        }
        touch();
        feedLoader.enqueue(this, listener);
    }

    @Override
    public void show(ViewGroup container, @NonNull AdListener2 listener) {
        show(container, listener, true);
        setLoading(true);
    }

    @Override
    public void destroy() {
        // Only the native ad inside the holder is destroyed, and feedAd keeps its reference;
        // nothing happens if no ad was delivered.
        if (feedAd != null) {
            touch();
            TTNativeAd value = feedAd.getValue();
            if (value != null) {
                value.destroy();
            }
        }
        constantCode();
    }

    @Override
    public void load(AdLoader.LoadCallback<ValueHolder<TTFeedAd>> callback) {
        // Created before the request so the same holder can supply the EcpmReporter payload
        // attached to the slot and later carry the loaded ad to the callback.
        ValueHolder<TTFeedAd> holder = new ValueHolder<>();
        // The width is converted from adInfo pixels to dp and the express height is passed as 0.
        // Exactly one ad is requested under the AdManager2 device id, with bid notification on and
        // video set to autoplay muted.
        TTAdSdk.getAdManager().createAdNative(getActivity())
                .loadFeedAd(new AdSlot.Builder()
                        .setCodeId(getSourceInfo().getAdId())
                        .setExpressViewAcceptedSize(ActivityUtils2.px2dp(getActivity(), adInfo.getAdWidth()), 0)
                        .setAdCount(1)
                        .setUserID(AdManager2.getInstance().getDeviceId())
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), new VideoOption.Builder()
                                        .setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(1)
                                        .build())
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatsStore.loadStats(reportBuilder.getType()))
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), EcpmReporter.getOrCreate(holder).getPayload())
                                .setBidNotify(true)
                                .build())
                        .build(), new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        AdErrorCode type = AdErrorCode.FEED_LOAD_ERROR;
                        // The message combines the FEED_LOAD_ERROR text with the SDK's code i and
                        // message s, while the reported code stays FEED_LOAD_ERROR's own.
                        String format = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), type.getMessage(), i, s);
                        if (callback != null) {
                            callback.error(type.getErrorCode(), format);
                        }
                        setLoading(false);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        // A null or empty list is reported as FEED_EMPTY_AD rather than as a load
                        // error.
                        if (list == null || list.isEmpty()) {
                            AdErrorCode type = AdErrorCode.FEED_EMPTY_AD;
                            if (callback != null) {
                                callback.error(type.getErrorCode(), type.getMessage());
                            }
                        } else {
                            // Only the first ad is kept. The holder is filled only when a callback
                            // exists, so with a null callback the result is dropped.
                            if (callback != null) {
                                holder.setValue(list.get(0));
                                callback.onLoaded(getSourceInfo().getAdId(), holder);
                            }
                        }
                        setLoading(false);
                    }
                });
    }

    @Override
    public void reportSuccess(ValueHolder<TTFeedAd> value, AdListener2 listener) {
        // Stored before any check, so destroy and onAdShow see this holder even when it turns out
        // to be empty.
        this.feedAd = value;
        setLoading(true);
        TTFeedAd ad = value.getValue();
        // An empty holder goes through reportError, which also sends a basic report; the failure
        // branches below call the listener directly without that report.
        if (ad == null) {
            AdErrorCode type = AdErrorCode.FEED_UNKNOWN_ERROR;
            reportError(type.getErrorCode(), type.getMessage(), listener);
            return;
        }
        setLoading(true);
        MediationNativeManager mediationNativeManager = ad.getMediationManager();
        if (mediationNativeManager != null) {
            // Only express ads are rendered; any other kind ends with FEED_TYPE_ERROR.
            if (mediationNativeManager.isExpress()) {
                // Both callbacks are attached before render, so the events that render triggers
                // reach them.
                ad.setDislikeCallback(getActivity(), createDislikeCallback());
                ad.setExpressRenderListener(createRenderListener(ad, listener));
                setLoading(true);
                EcpmReporter reporter = EcpmReporter.getOrCreate(value);
                // The best eCPM and the cached list from mediation are recorded on the holder's
                // reporter before rendering, ahead of the reportLoss call in onAdShow.
                reporter.updateEcpm(mediationNativeManager.getBestEcpm(), mediationNativeManager.getCacheList());
                ad.render();
            } else {
                AdErrorCode type = AdErrorCode.FEED_TYPE_ERROR;
                touch();
                if (listener != null) {
                    listener.onError(type.getErrorCode(), type.getMessage());
                }
            }
        } else {
            // A missing mediation manager is reported as FEED_UNKNOWN_ERROR.
            touch();
            AdErrorCode type = AdErrorCode.FEED_UNKNOWN_ERROR;
            if (listener != null) {
                listener.onError(type.getErrorCode(), type.getMessage());
            }
        }
        setLoading(false);
    }

    @Override
    public void reportError(int code, String message, AdListener2 listener) {
        // Sends a basic event through reportBuilder carrying the failure message, then notifies
        // the listener if one is given.
        reportBasic(reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        touch();
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    /**
     * value is the ad being rendered and callback is the caller's listener; each event below uses
     * both.
     */
    private MediationExpressRenderListener createRenderListener(TTFeedAd value, AdListener2 callback) {
        return new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int type) {
                AdErrorCode errorType = AdErrorCode.FEED_RENDER_FAILED;
                // Built the same way as in load's onError, here from the render type and message.
                String format = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), errorType.getMessage(), type, msg);
                if (callback != null) {
                    setLoading(true);
                    callback.onError(errorType.getErrorCode(), format);
                }
            }

            @Override
            public void onAdClick() {
                // When no show eCPM info is available, platform and codeId stay null and are still
                // passed to resolveAdId and to the reports.
                MediationAdEcpmInfo ecpm = AdEcpmUtils.getFeedShowEcpm(value);
                String platform = null;
                String codeId = null;
                if (ecpm != null) {
                    codeId = ecpm.getRequestId();
                    platform = SdkNameUtil.resolveSdkName(ecpm.getSdkName(), ecpm.getCustomSdkName());
                }
                String adId = resolveAdId(platform, codeId);
                // The click goes to AdReporter, then to the basic event, then to AdManager2's
                // platform result, and only then is the caller told.
                AdReporter.getInstance().reportClick(adId, 5, platform);
                reportBasic(reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                AdManager2.getInstance().reportPlatformResult(platform, 0);
                if (callback != null) {
                    callback.onAdClicked();
                }
                setLoading(false);
            }

            @Override
            public void onAdShow() {
                ViewGroup c = getContainer(MediationFeedAdLoader.this);
                // The container is cleared through AdRepository as soon as the ad shows.
                AdRepository.clearContainer(c);
                setLoading(true);
                MediationAdEcpmInfo ecpm = AdEcpmUtils.getFeedShowEcpm(value);
                String platform = null;
                String price = null;
                String codeId = null;
                if (ecpm != null) {
                    platform = SdkNameUtil.resolveSdkName(ecpm.getSdkName(), ecpm.getCustomSdkName());
                    // Platform and slot id are written into reportBuilder only for non-bidding
                    // platforms. The price is recorded for every show that has eCPM info, so a
                    // bidding show keeps whatever platform and code id the builder already held.
                    if (!SdkNameUtil.isBidding(platform)) {
                        setLoading(true);
                        reportBuilder.platform(platform).codeId(ecpm.getSlotId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    codeId = ecpm.getRequestId();
                    price = ecpm.getEcpm();
                    setLoading(true);
                    reportBuilder.ecpm(price);
                }
                String adId = resolveAdId(platform, codeId);
                AdReporter.getInstance().reportShow(adId, 5, price, platform);
                setLoading(true);
                reportEvent(reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", adId);
                // Saves this show's platform and price under the builder's type; load reads them
                // back with loadStats for the next request.
                AdStatsStore.saveStats(reportBuilder.getType(), platform, price);
                MediationFeedAdLoader tracker = MediationFeedAdLoader.this;
                // Looks up the reporter through feedAd, the holder from the latest reportSuccess,
                // and passes it the shown price; the caller is told last.
                EcpmReporter.getOrCreate(getFeedAd(tracker)).reportLoss(price);
                setLoading(false);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean resize) {
                // The ad's own view is added, not the view argument the SDK passes here.
                View adView = value.getAdView();
                setLoading(true);
                if (adView != null) {
                    ViewParent parent = adView.getParent();
                    // Android will not add a view that already has a parent, so the ad view is
                    // first detached from any earlier parent.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(adView);
                    }
                    ViewGroup container = getContainer(MediationFeedAdLoader.this);
                    // Emptying the container first leaves the ad as its only child.
                    container.removeAllViews();
                    setLoading(false);
                    container.addView(adView);
                }
            }
        };
    }

    /**
     * These static accessors let the anonymous callbacks read the container and holder when an
     * event fires, not when the callback was created.
     */
    public static ViewGroup getContainer(MediationFeedAdLoader tracker) {
        return tracker.container;
    }

    public static ValueHolder<TTFeedAd> getFeedAd(MediationFeedAdLoader tracker) {
        return tracker.feedAd;
    }

    private TTAdDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String s, boolean enforce) {
                // Picking any dislike option removes everything from the container, so the ad
                // disappears; onShow and onCancel do nothing.
                ViewGroup container = MediationFeedAdLoader.getContainer(MediationFeedAdLoader.this);
                if (container != null) {
                    setLoading(true);
                    container.removeAllViews();
                }
            }

            @Override
            public void onCancel() {

            }
        };
    }

    /** Has no effect. */
    public static void setLoading(boolean loading) {
    }

    /** Returns a fixed value and has no side effects. */
    public static float touch() {
        return 0.5614528F;
    }

    /** Returns a fixed value and has no side effects. */
    public static int constantCode() {
        return 205307063;
    }
}
