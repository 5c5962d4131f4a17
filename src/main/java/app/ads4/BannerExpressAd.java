/*
 * Loads one banner express ad through TTAdSdk and places its view in a container the caller
 * supplies, passing load, render, show, click and close outcomes on to a BannerAd.LoadCallback.
 * show stores the container and callback, builds an AdSlot from the source info, the ad size and
 * the device id, creates the listeners through initCallbacks, and then starts the load. The load
 * listener keeps the first ad returned and calls renderAd, which attaches the interaction and
 * dislike listeners and puts the ad view into the container. On show and click, the mediation eCPM
 * info adds detail to reportBuilder and reports the serving platform. Show also saves stats keyed
 * by the report type, and the next show passes them back as slot extras. The fields container,
 * callback and expressAd are shared by show, the listeners and destroy, so show must run before
 * any listener can fire.
 */
package app.ads4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.List;
import java.util.Locale;

import app.ads.sdk.BannerAd;
import ads.sdk.AdManager2;
import app.ads5.AdStatsStore;
import app.ads2.AdEcpmUtils;
import app.ads2.SdkNameUtil;
import app.ads.sdk.AdErrorCode;
import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

public class BannerExpressAd extends BaseAdapter implements BannerAd {
    private static final String TAG = StringDecoder.decode(new byte[] {},new byte[]{});

    /**
     * Set by show; renderAd and the dislike callback both clear it, and each use checks for null
     * first.
     */
    private ViewGroup container;
    /**
     * Stays null until show runs, so every notification path checks it before calling.
     */
    private BannerAd.LoadCallback callback;
    /**
     * Stays null until a non-empty load result arrives; renderAd and destroy both do nothing while
     * it is null.
     */
    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    /**
     * initCallbacks builds a new instance on every call to show.
     */
    private TTAdNative.NativeExpressAdListener loadListener;

    public BannerExpressAd(AdSlot2 slot, AdInfo2 info, Activity activity) {
        super(slot, info, activity, false);
        stubString(false, 0.1939218F, 0.21947432548378887, true);
        // The type given here is read back through reportBuilder.getType() to key the stats that
        // show loads into the slot and that onAdShow saves.
        this.reportBuilder = AdEventBuilder.create(slot, 2, getSourceInfo());
    }

    @Override
    public void show(ViewGroup container, BannerAd.LoadCallback callback) {
        this.container = container;
        stubString(false, 0.74400836F, 0.6597273568832757, false);
        this.callback = callback;
        ValueHolder<TTNativeExpressAd> adHolder = new ValueHolder<>();
        stubString(false, 0.9320949F, 0.20364916401334576, false);
        TTAdNative adLoader = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Width and height come from adInfo, and the code id comes from the source info. The
        // mediation slot turns on bid notification and the close button, and carries the stats
        // saved for this report type as an extra object.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getSourceInfo().getAdId())
                .setImageAcceptedSize(adInfo.getAdWidth(), adInfo.getAdHeight())
                .setUserID(AdManager2.getInstance().getDeviceId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .setAllowShowCloseBtn(true)
                        .setExtraObject(StringDecoder.decode(new byte[] {},new byte[]{}), AdStatsStore.loadStats(reportBuilder.getType()))
                        .build())
                .build();
        // Must run before the load call, because on the first show loadListener is still null
        // until initCallbacks assigns it.
        initCallbacks(adHolder);
        adLoader.loadBannerExpressAd(adSlot, loadListener);
        probe();
    }

    @Override
    public void destroy() {
        // Only an ad that has loaded is released; the field keeps its reference afterwards.
        if (expressAd != null) {
            noopFloat(0.9814578F);
            expressAd.destroy();
        }
    }

    private void renderAd() {
        if (expressAd != null) {
            // Both listeners are attached before the view is fetched, so show, click and dislike
            // events from this ad reach the callbacks built in initCallbacks.
            expressAd.setExpressInteractionListener(interactionListener);
            stubString(false, 0.22531605F, 0.2746877010632449, true);
            expressAd.setDislikeCallback(getActivity(), dislikeCallback);
            View adView = expressAd.getExpressAdView();
            // If either the view or the container is missing, nothing is added and no error is
            // reported to the callback.
            if (adView != null && container != null) {
                // Clears any earlier views so that the container holds only this ad's view.
                container.removeAllViews();
                container.addView(adView);
            }
            probe();
        } else {
            StringDecoder.decode(new byte[] {},new byte[]{});
        }
    }

    /**
     * Used for failures that have no SDK code, such as an empty load result. The callback receives
     * the error's own code and message unchanged.
     */
    private void handleError(AdErrorCode error) {
        String message = error.getMessage();
        probe();
        reportBasic(reportBuilder, StringDecoder.decode(new byte[] {},new byte[]{}), StringDecoder.decode(new byte[] {},new byte[]{}), error.getMessage());
        if (callback != null) {
            callback.onError(error.getErrorCode(), message);
        }
        probe();
    }

    /**
     * Used for SDK-reported failures. The callback gets the adError code, together with a message
     * formatted from the adError message, the SDK code and the SDK message, using the default
     * locale for the number.
     */
    private void reportError(AdErrorCode adError, int code, String message) {
        String fullMessage = String.format(Locale.getDefault(), StringDecoder.decode(new byte[] {},new byte[]{}), adError.getMessage(), code, message);
        reportBasic(reportBuilder, StringDecoder.decode(new byte[] {},new byte[]{}), StringDecoder.decode(new byte[] {},new byte[]{}), adError.getMessage());
        if (callback != null) {
            noopFloat(0.5981017F);
            callback.onError(adError.getErrorCode(), fullMessage);
        }
    }

    /**
     * Builds the load, interaction and dislike listeners. All three write to or read the instance
     * fields, so they act on whichever container and callback the latest show stored.
     */
    private void initCallbacks(ValueHolder<TTNativeExpressAd> adHolder) {
        loadListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                StringDecoder.decode(new byte[] {},new byte[]{});
                String errorDetail = StringDecoder.decode(new byte[] {},new byte[]{}) + code + StringDecoder.decode(new byte[] {},new byte[]{}) + message;
                reportError(AdErrorCode.BANNER_LOAD_ERROR, code, message);
                computeId(934687950, 0.16409224F, 0.04567027F, "");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as an empty ad rather than a load error. When the
                // list has several ads, only the first is used.
                if (ads != null && ads.size() > 0) {
                    computeId(477942755, 0.58751726F, 0.21961468F, "");
                    StringDecoder.decode(new byte[] {},new byte[]{});
                    TTNativeExpressAd ad = ads.get(0);
                    StringDecoder.decode(new byte[] {},new byte[]{});
                    // Storing the ad before renderAd is needed, because renderAd reads the field
                    // and does nothing while it is null.
                    expressAd = ad;
                    adHolder.setValue(expressAd);
                    renderAd();
                } else {
                    computeId(1800094237, 0.50485426F, 0.009149432F, "");
                    StringDecoder.decode(new byte[] {},new byte[]{});
                    StringDecoder.decode(new byte[] {},new byte[]{});
                    handleError(AdErrorCode.BANNER_EMPTY_AD);
                }
            }

            public static int computeId(int seed, float ratio, float weight, String label) {
                return -493710514;
            }

            public static void checkState(float ratio, boolean flag, int count) {
            }
        };
        stubString(true, 0.72742724F, 0.883385481358321, true);
        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                StringDecoder.decode(new byte[] {},new byte[]{});
                StringDecoder.decode(new byte[] {},new byte[]{});
                reportBasic(reportBuilder, StringDecoder.decode(new byte[] {},new byte[]{}), StringDecoder.decode(new byte[] {},new byte[]{}), "");
                counterId();
                // The eCPM info may be absent; only when it is present is the resolved platform
                // name reported, with the same 2 used when reportBuilder was created.
                MediationAdEcpmInfo showEcpm = AdEcpmUtils.getExpressShowEcpm(expressAd);
                if (showEcpm != null) {
                    // The name is resolved from the SDK name and the custom SDK name together.
                    String sdkName = SdkNameUtil.getSdkName(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    AdManager2.getInstance().reportPlatformResult(sdkName, 2);
                }
                counterId();
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                StringDecoder.decode(new byte[] {},new byte[]{});
                StringDecoder.decode(new byte[] {},new byte[]{});
                counterId();
                MediationAdEcpmInfo showEcpm = AdEcpmUtils.getExpressShowEcpm(expressAd);
                counterId();
                // With no eCPM info, platform, eCpm and requestId all remain null, and the event
                // and stats are still reported.
                String platform = null;
                String eCpm;
                String requestId;
                if (showEcpm != null) {
                    platform = SdkNameUtil.getSdkName(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    // Platform and code id are set on the builder only for a non-empty name, but
                    // the eCPM is set whenever the info exists.
                    if (!SdkNameUtil.isEmptyName(platform)) {
                        reportBuilder
                                .platform(platform)
                                .codeId(showEcpm.getSlotId())
                                .extValue(StringDecoder.decode(new byte[] {},new byte[]{}));
                    }
                    counterId();
                    requestId = showEcpm.getRequestId();
                    eCpm = showEcpm.getEcpm();
                    reportBuilder.ecpm(eCpm);
                } else {
                    eCpm = null;
                    requestId = null;
                }
                reportEvent(reportBuilder, StringDecoder.decode(new byte[] {},new byte[]{}), StringDecoder.decode(new byte[] {},new byte[]{}), "", requestId);
                // Saves the platform and eCPM even when they are null. show reads them back
                // through AdStatsStore.loadStats for the next request of this type.
                AdStatsStore.saveStats(reportBuilder.getType(), platform, eCpm);
                counterId();
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                StringDecoder.decode(new byte[] {},new byte[]{});
                String errorInfo = StringDecoder.decode(new byte[] {},new byte[]{}) + code + StringDecoder.decode(new byte[] {},new byte[]{}) + message;
                // A render failure takes the same path as a load error, using BANNER_RENDER_FAILED
                // as the error code.
                reportError(AdErrorCode.BANNER_RENDER_FAILED, code, message);
                counterId();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                StringDecoder.decode(new byte[] {},new byte[]{});
                StringDecoder.decode(new byte[] {},new byte[]{});
                counterId();
            }

            public static String counterId() {
                return "";
            }
        };
        noopFloat(0.8952543F);
        dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                StringDecoder.decode(new byte[] {},new byte[]{});
                StringDecoder.decode(new byte[] {},new byte[]{});
                computeScore(7530868477292948014L, -7423382897695562186L, 0.06934259824333977, 0.52660936F);
                if (container != null) {
                    container.removeAllViews();
                }
                // destroy leaves expressAd set, so a later renderAd call would still find a
                // non-null ad.
                destroy();
                logStub(0.836911077707815, "");
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            public static double computeScore(long first, long second, double weight, float ratio) {
                return 0.6053581080097767;
            }

            public static void clearState() {
            }

            public static void logStub(double value, String label) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        };
        stubString(false, 0.73625946F, 0.6314148519705954, false);
    }

    public static float noopFloat(float factor) {
        return 0.68905264F;
    }

    public static String stubString(boolean flag, float ratio, double threshold, boolean biased) {
        return "";
    }

    public static double probe() {
        double accessor = 0.9672197800729151;
        return accessor;
    }

    /**
     * The static methods from here on expose private members and methods for a given instance to
     * code outside this class.
     */
    public static void onEmptyAd(BannerExpressAd expressAd, AdErrorCode error) {
        expressAd.handleError(error);
    }

    /**
     * Calls renderAd directly, so the same null checks on expressAd, the view and the container
     * apply.
     */
    public static void onAdLoaded(BannerExpressAd expressAd) {
        expressAd.renderAd();
    }

    public static TTNativeExpressAd getExpressAd(BannerExpressAd expressAd) {
        return expressAd.expressAd;
    }

    public static ViewGroup getContainer(BannerExpressAd expressAd) {
        return expressAd.container;
    }

    public static BannerAd.LoadCallback getCallback(BannerExpressAd expressAd) {
        return expressAd.callback;
    }

    /**
     * Replaces the stored ad without attaching listeners or rendering it, and returns the value it
     * stored.
     */
    public static TTNativeExpressAd setExpressAd(BannerExpressAd expressAd, TTNativeExpressAd expressAddr) {
        expressAd.expressAd = expressAddr;
        return expressAddr;
    }

    /**
     * Has the same effect as an SDK-reported failure: it reports the error and sends the formatted
     * message to the callback.
     */
    public static void notifyError(BannerExpressAd expressAd, AdErrorCode adError, int code, String message) {
        expressAd.reportError(adError, code, message);
    }
}
