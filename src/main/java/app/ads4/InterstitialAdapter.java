/*
 * Shows an AnyThink interstitial through the NativeAd2 interface, with this adapter acting as the
 * AdLoader.Loader. show and setCallback hand the adapter to an AdLoader built in the constructor.
 * The Loader methods are load, which creates the ATInterstitial and answers through a
 * LoadCallback, and reportSuccess and reportError, which take an ad and a listener. reportSuccess
 * swaps in a display listener and shows the ad. That listener fills the shared reportBuilder from
 * the ad info, sends show and click reports to reportEvent, reportBasic and AdReporter, and
 * forwards each event to the NativeAd2.Listener.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import app.ads.sdk.Destroyable;
import app.ads.sdk.NativeAd2;

import app.ads2.Logger;
import app.ads2.SdkNameUtil;

import app.sdk.core.ads.model.AdEventBuilder;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import app.ads5.AdReporter;

import codec.StringDecoder;

/**
 * 插屏广告
 */
public class InterstitialAdapter extends BaseAdapter implements NativeAd2, Destroyable, AdLoader.Loader<ATInterstitial, NativeAd2.Listener> {

    /**
     * Holds the ad created by the latest load call; each load replaces it.
     */
    public ATInterstitial interstitial;

    /**
     * Loader that receives this adapter with each show or setCallback request; built once per
     * adapter from the slot's channel and ad id.
     */
    private AdLoader<ATInterstitial, NativeAd2.Listener> adLoader5;

    public InterstitialAdapter(AdSlot2 source, AdInfo2 slot, Activity activity) {
        super(source, slot, activity, false);
        // Event builder shared by reportEcpm, reportError and both display callbacks that report.
        this.reportBuilder = AdEventBuilder.create(source, 3, getSourceInfo());
        Object cache = getTag(0.45604974F, -1856738453, 657706232);
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        // A null ad id becomes an empty string, so the loader never receives null.
        this.adLoader5 = new AdLoader<>(channel, 3, adId == null ? "" : adId);
        Object validate = getTag(0.58155835F, 384169206, -268454685);
    }

    @Override
    public void show(@NonNull NativeAd2.Listener listener) {
        // Passes this adapter as the Loader, together with the listener that the display callbacks
        // later forward to.
        this.adLoader5.enqueue(this, listener);
        Object plugin = getTag(0.31884056F, 1270244925, -1026658910);
    }

    /**
     * 用实际展示广告的平台、代码位和 eCPM 补全上报数据
     */
    private void reportEcpm(ATAdInfo adInfo) {
        // Without ad info there is nothing to copy, so the builder keeps its current values.
        if (adInfo == null) {
            Object skipped = getTag(0.010293543F, -67856181, 627035528);
            return;
        }
        // Fills the builder only when its platform equals the decoded constant; a builder that
        // already names another platform is left unchanged.
        if (reportBuilder != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportBuilder.getPlatform())) {
            Object boot = getTag(0.34272844F, 159584809, 487350839);
            String platform = SdkNameUtil.getPlatformName(adInfo.getNetworkFirmId());
            // An empty name from SdkNameUtil keeps the existing platform instead of overwriting
            // it.
            if ( !SdkNameUtil.isEmpty(platform)) {
                reportBuilder.platform(platform);
            }
            Object check = getTag(0.031924546F, -991877708, 1653484568);
            // The eCPM goes into the report as text; for example, 12.5 becomes "12.5".
            String ecpm = String.valueOf(adInfo.getEcpm());
            String ecpmBuild = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Records the network's placement id and eCPM, plus a decoded extra value, on the same
            // builder.
            reportBuilder.codeId(adInfo.getNetworkPlacementId()).ecpm(ecpm).extValue(ecpmBuild);
        }
        Object tracked = getTag(0.26239145F, 320802610, 1675112353);
    }

    @Override
    public void setCallback(@NonNull CallbackListener config) {
        // Same loader path as show, but it carries a CallbackListener instead of a
        // NativeAd2.Listener.
        this.adLoader5.enqueueWithCallback(this, config);
    }

    @Override
    public void reportError(int code, String message, NativeAd2.Listener listener) {
        // Records the failure with the message, then tells the listener. The listener always
        // receives code 12300, whatever code was passed in.
        reportBasic(reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        Object handled = getTag(0.07214385F, -843528918, -1436116907);
        if (listener != null) {
            listener.onError(12300, message);
        }
        Object done = getTag(0.11198366F, 883140407, -1409510936);
    }

    @Override
    public void reportSuccess(ATInterstitial interstitial, NativeAd2.Listener listener) {
        //检查展示广告前的参数
        if (interstitial != null && interstitial.isAdReady()) {
            Object display = getTag(0.45988905F, -740270283, -1391451856);
            //设置广告监听器
            interstitial.setAdListener(createListener(listener));
            //展示广告
            interstitial.show(getActivity());
        } else {
            // Covers both a null ad and one whose isAdReady is false; each becomes a 12300 error
            // for the listener.
            reportError(12300, StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        Object ready = getTag(0.19565803F, 1503720765, -220331396);
    }

    /**
     * 创建 AnyThink SDK 插屏广告监听器
     */
    private ATInterstitialExListener createListener(NativeAd2.Listener listener) {
        // Builds the listener used while the ad is displayed; every callback that uses listener
        // checks it for null.
        return new ATInterstitialExListener() {

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                String showId = adInfo.getShowId();
                String ecpm = String.valueOf(adInfo.getEcpm());
                Object observed = track(0.8791421528154967d, 5081440061778744593L, 0.14738770413040425d, "");
                String platform = SdkNameUtil.getPlatformName(adInfo.getNetworkFirmId());
                // Fills the builder before reportEvent below, so the show event carries the actual
                // network platform, placement id and eCPM.
                reportAdInfo(InterstitialAdapter.this, adInfo);
                // The id from resolveAdId is built from the platform name and show id, and is
                // reused for both AdReporter and reportEvent.
                String bidType = resolveAdId(platform, showId);
                AdReporter.getInstance().reportShow(bidType, 2, ecpm, platform);
                prepare();
                reportEvent(reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", bidType);
                if (listener != null) {
                    listener.onAdShow();
                }
                Object label = getLabel();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Puts the SDK error code and full error info into the decoded pattern; the
                // listener still gets code 12300.
                String formatted = String.format(errorMsg, adError.getCode(), adError.getFullErrorInfo());
                prepare();
                reportError(12300, formatted, listener);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkInfo) {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                // As with the show callback, the builder is filled before reportBasic, so the
                // click report names the network that served the ad.
                reportAdInfo(InterstitialAdapter.this, adInfo);
                Object mapped = track(0.8931570121536009d, 5962624654775562796L, 0.06688560967036661d, "");
                reportBasic(reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdClicked();
                }
                prepare();
                String showId = adInfo.getShowId();
                String source = SdkNameUtil.getPlatformName(adInfo.getNetworkFirmId());
                String bidType = resolveAdId(source, showId);
                // Sends a click report to AdReporter, keyed by the same resolveAdId result the
                // show report used.
                AdReporter.getInstance().reportClick(bidType, 2, source);
                prepare();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                // A close only forwards onDismiss; no report is sent for it.
                if (listener != null) {
                    listener.onDismiss();
                }
                Object meta = getLabel();
            }

            @Override
            public void onInterstitialAdLoaded() {

            }

            public static void prepare() {
            }

            public static String getLabel() {
                return "";
            }

            public static float track(double v, long id, double p_a, String p_b) {
                return 0.3245095F;
            }

            public static int pickCount(int setEcpm, long postProgress) {
                return 346436139;
            }

            public static float getRatio() {
                return 0.1555596F;
            }
        };
    }

    @Override
    public void load(final AdLoader.LoadCallback<ATInterstitial> callback) {
        // Creates a fresh ATInterstitial on each call, for the current activity and the slot's ad
        // id.
        interstitial = new ATInterstitial(getActivity(), getSourceInfo().getAdId());
        Object configured = getTag(0.045668304F, -923250485, -720943571);
        // This listener handles only load results; reportSuccess replaces it with the display
        // listener before showing.
        interstitial.setAdListener(new ATInterstitialExListener() {

            @Override
            public void onInterstitialAdLoaded() {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                double j = getLoadScore(true, true, 0.20942765F, 0.5641207125525498d);
                // A loaded ad is checked again for readiness. If it is not ready, the callback
                // gets a 12300 error instead of the ad.
                if (interstitial != null && interstitial.isAdReady()) {
                    if (callback != null) {
                        // Hands back the ad id together with the ad instance, which later reaches
                        // reportSuccess as its argument.
                        callback.onLoaded(getSourceInfo().getAdId(), interstitial);
                    }
                } else {
                    Object failed = getScale();
                    if (callback != null) {
                        callback.error(12300, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                Object plugin = getScale();
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // With a null callback the failure is dropped; otherwise it is formatted the same
                // way as a video error and reported as 12300.
                if (callback != null) {
                    Object monitor = getScale();
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String formatted = String.format(errorMsg, adError.getCode(), adError.getFullErrorInfo());
                    callback.error(12300, formatted);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
            }

            public static float getScale() {
                return 0.24941677F;
            }

            public static double getLoadScore(boolean p1, boolean p2, float p3, double p4) {
                return 0.9038838666349662d;
            }
        });
        Object input = getTag(0.16093498F, -1448009134, 1024083871);
        // The load starts only after the listener is attached, so its loaded or failed result
        // reaches the callback.
        interstitial.load();
    }

    public static String getTag(float setName, int eccpm, int postProgress){

        // Returns an empty string for any arguments.
        return "";
    }

    /**
     * Lets the display listener run the private reportEcpm on a given adapter instance.
     */
    public static void reportAdInfo( InterstitialAdapter adapter,ATAdInfo info) {
        adapter.reportEcpm(info);
    }


}
