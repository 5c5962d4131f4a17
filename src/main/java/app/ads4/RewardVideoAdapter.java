/*
 * Adapts an SDK rewarded-video ad to the app's RewardAd interface by building the SDK ad, loading
 * it, showing it and forwarding its playback events. A shared AdLoader queue drives the work:
 * setCallback and show enqueue this adapter, load() fetches an ATRewardVideoAd and hands it back
 * through AdLoader.LoadCallback, and reportSuccess shows it or reportError fails the request.
 * While the ad plays, a second SDK listener reports show and click events to the event builder and
 * AdReporter and forwards them to the caller's Callback2. An optional OverlayLifecycle is started
 * before showing and is resumed, stopped or released by later playback events.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.ads.model.AdConfig2;
import app.sdk.core.ads.model.AdConfigResponse;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.core.ads.model.AdEventBuilder;

import app.ads2.AdRepository;
import app.ads2.Logger;
import app.ads2.OverlayLifecycle;
import app.ads2.SdkNameUtil;

import ads.sdk.AdManager2;

import app.ads.sdk.Destroyable;
import app.ads.sdk.RewardAd;

import app.ads4.CallbackListener;
import app.ads5.AdReporter;
import codec.StringDecoder;

/**
 * One instance serves one slot and source; reportBuilder, adLoader3 and loadingDialog are shared
 * between the load path, the show path and the listener callbacks.
 */
public class RewardVideoAdapter extends BaseAdapter implements RewardAd, Destroyable, AdLoader.Loader<ATRewardVideoAd, RewardAd.Callback2> {
    private static final String EMPTY_STRING = "";
    /**
     * Queue that schedules load and show work for this adapter; built once in the constructor from
     * the source's channel and ad id.
     */
    private AdLoader adLoader3;
    /**
     * Stays null unless reportSuccess created it because the config template asked for it, so
     * every use below checks for null first.
     */
    private OverlayLifecycle loadingDialog;

    /**
     * The event builder must exist before any listener fires, because the click, start, close and
     * error paths all report through it.
     */
    public RewardVideoAdapter(AdSlot2 adSlot2, AdInfo2 adInfo, Activity activity) {
        super(adSlot2, adInfo, activity, true);
        this.reportBuilder = AdEventBuilder.create(adSlot2, 4, getSourceInfo());
        probe(0.5076513248535356, -1662438444, 1013380052, 0.6718655F);
        String str = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        probe(0.9553011537855574, 330190424, -451442698, 0.6625799F);
        // A null ad id from the source becomes an empty string, so the loader always gets a
        // non-null id.
        this.adLoader3 = new AdLoader<>(str, 4, adId == null ? "" : adId);
    }

    /**
     * Stops the base class's loader, which is separate from adLoader3; it is called on load
     * failure, error, show start, close and right before show.
     */
    private void cancelLoad() {
        if (this.adLoader != null) {
            this.adLoader.stop();
        }
        markStats(0.79494613F, 458680890, false, false);
    }

    @Override
    public void setCallback(@NonNull CallbackListener callback) {
        // Queues this adapter with a listener-style callback and does not show anything directly.
        this.adLoader3.enqueueWithCallback(this, callback);
        sample(0.7131172F);
    }

    @Override
    public void show(@NonNull RewardAd.Callback2 callback) {
        // The one-argument form passes false, so adLoader3 is paused before the show request is
        // queued.
        show(callback, false);
        mark(9138789780559845318L, -5594854561215654924L);
    }

    @Override
    public void show(@NonNull RewardAd.Callback2 callback, boolean continueLoading) {
        scheduleShow();
        // Pausing unless the caller asks to keep loading means no further loads run on adLoader3
        // while this show is pending.
        if (!continueLoading) {
            this.adLoader3.pause();
        }
        sample(0.93487346F);
        // The actual show happens later, when the loader calls back into reportSuccess or
        // reportError with this callback.
        this.adLoader3.enqueue(this, callback);
    }

    /**
     * Builds the listener attached just before show(); it handles playback-time events only, and
     * callback2 may be null, in which case events are still reported and logged but not forwarded.
     */
    private ATRewardVideoExListener createListener(RewardAd.Callback2 callback2) {
        return new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onAgainReward(ATAdInfo aTAdInfo) {
            }

            // The ad info is applied to reportBuilder first so that the click event below carries
            // this ad's platform, placement and eCPM.
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
                RewardVideoAdapter.this.reportAdInfo(aTAdInfo);
                RewardVideoAdapter.this.reportBasic(RewardVideoAdapter.this.reportBuilder,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                markTiming(3086643636279724217L, true, 0.2290826526634171);
                if (callback2 != null) {
                    callback2.onAdVideoBarClick();
                    Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    logStep(0.57479167F, "prtixevf");
                    Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The click is reported a second time to AdReporter, keyed by an id that
                // resolveAdId builds from the platform name and the SDK's show id.
                String adId = aTAdInfo.getShowId();
                String platform = SdkNameUtil.getPlatformName(aTAdInfo.getNetworkFirmId());
                recordStep(-297392271, 314644930, true, 0.16436547F);
                String sdkAdId = RewardVideoAdapter.this.resolveAdId(platform, adId);
                AdReporter.getInstance().reportClick(sdkAdId, 0, platform);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
                Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A playback failure is turned into the same error path as a failed show, so the
            // caller gets onError and the base loader is stopped.
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
                String errorMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                markTiming(-6621086673003143235L, false, 0.7036195333011442);
                RewardVideoAdapter.this.reportError(12400, errorMessage, callback2);
                toggle(true);
                if (loadingDialog != null) {
                    loadingDialog.release();
                }
            }

            // The show id and eCPM are taken from the SDK info once and reused for the AdReporter
            // show event, the builder event and the callback value.
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                String sdkAdId = info.getShowId();
                String ecpm = String.valueOf(info.getEcpm());
                logStep(0.4701532F, "");
                String platform = SdkNameUtil.getPlatformName(info.getNetworkFirmId());
                RewardVideoAdapter.this.reportAdInfo(info);
                logStep(0.5423362F, "");
                String sdkAdId2 = RewardVideoAdapter.this.resolveAdId(platform, sdkAdId);
                AdReporter.getInstance().reportShow(sdkAdId2, 0, ecpm, platform);
                RewardVideoAdapter.this.reportEvent(RewardVideoAdapter.this.reportBuilder,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", sdkAdId2);
                toggle(true);
                // AdRepository.record gets 4, the same number passed to AdEventBuilder.create and
                // the AdLoader constructor.
                AdRepository.record(4);
                if (callback2 != null) {
                    String rewardTiming;
                    try {
                        recordStep(-1523025527, -1499686875, false, 0.93489057F);
                        // The caller receives eCPM multiplied by 100 as a string; for example, an
                        // eCPM of 1.5 becomes "150.0", and any text that does not parse becomes
                        // "0.0".
                        double basePrice = Double.parseDouble(ecpm) * 100.0D;
                        rewardTiming = String.valueOf(basePrice);
                        markTiming(-3831765878666245087L, false, 0.9011665784885421);
                    } catch (Exception e) {
                        // an unparsable eCPM is reported as zero
                        rewardTiming = String.valueOf(0.0D);
                    }
                    callback2.onAdShow(rewardTiming);
                    Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                recordStep(-1991875706, 2036716712, true, 0.895153F);
                // Once playback has started, the base loader is stopped and any overlay is
                // resumed, not stopped; it is stopped only when the ad closes.
                RewardVideoAdapter.this.cancelLoad();
                if (loadingDialog != null) {
                    loadingDialog.resume();
                }
                recordStep(-980946194, -1063624432, true, 0.5477399F);
            }

            public static int markTiming(long seed, boolean flag, double ratio) {
                return -1257320527;
            }

            public static double scoreOf(String first, String second, int value) {
                return 0.7150763286760573;
            }

            public static int logStep(float score, String tag) {
                return 1715956976;
            }

            public static float toggle(boolean value) {
                return 0.14124441F;
            }

            public static int recordStep(int value, int seed, boolean flag, float jitter) {
                return 2063016379;
            }

            // Closing stops the base loader, reports the close and passes the network placement id
            // to onAdClose before stopping the overlay.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                RewardVideoAdapter.this.cancelLoad();
                toggle(true);
                RewardVideoAdapter.this.reportBasic(RewardVideoAdapter.this.reportBuilder,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (callback2 != null) {
                    callback2.onAdClose(info.getNetworkPlacementId());
                    toggle(false);
                    Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                logStep(0.34680772F, "");
                if (loadingDialog != null) {
                    loadingDialog.stop();
                }
            }

            @Override
            public void onReward(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean isDeeplinkSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            }
        };
    }

    /**
     * Creates a fresh ATRewardVideoAd for each load using the current activity and the source's ad
     * id, and reports only the outcome of the load through callback.
     */
    @Override
    public void load(AdLoader.LoadCallback callback) {
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getActivity(), getSourceInfo().getAdId());
        // The listener is set before load() is called so the loaded or failed event cannot arrive
        // with no handler; playback events are ignored here because createListener replaces this
        // listener before show.
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdLoader.LoadCallback loadCallback = callback;
                if (loadCallback != null) {
                    // On success the loader receives the source's ad id and the ready ad object,
                    // which later comes back into reportSuccess.
                    loadCallback.onLoaded(RewardVideoAdapter.this.getSourceInfo().getAdId(), rewardVideoAd);
                }
            }

            public static long stamp() {
                return -1779106551539770249L;
            }

            public static int logLoad(double priority, float score) {
                return 342367293;
            }

            public static double loadRatio() {
                return 0.6676765561949569D;
            }

            // A failed load stops the base loader and passes the fixed code 12400 plus the SDK's
            // code and error text to the loader.
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                RewardVideoAdapter.this.cancelLoad();
                logLoad(0.19388246059193626D, 0.15072137F);
                AdLoader.LoadCallback loadCallback = callback;
                if (loadCallback != null) {
                    String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                    loadCallback.error(12400, msg);
                    loadRatio();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Returning here keeps the fallback log line below for the case with no
                    // callback.
                    return;
                }
                Logger.info(EMPTY_STRING, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onReward(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onAgainReward(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean isDeeplinkSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            }
        });
        markStats(0.7610573F, 1936975990, false, false);
        // The device id from AdManager2 travels to the SDK as local extra data attached to this ad
        // request.
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getDeviceId());
        rewardVideoAd.setLocalExtra(extra);
        sample(0.32206345F);
        rewardVideoAd.load();
    }

    /**
     * Nothing is released for the callback, so the SDK ad object is left as it is.
     */
    @Override
    public void release(RewardAd.Callback2 callback2) {
    }

    /**
     * Called with the loaded ad when a show request comes due; an optional overlay is started
     * first, then the ad is shown if the SDK reports it ready, or the request fails.
     */
    @Override
    public void reportSuccess(ATRewardVideoAd atRewardVideoAd, RewardAd.Callback2 callback2) {
        AdConfigResponse.AdConfigModel adConfigModel = AdManager2.getInstance().getAdConfig();
        markStats(0.28705823F, -1413374672, true, false);
        if (adConfigModel != null) {
            AdConfig2 template = adConfigModel.getTemplate();
            // The overlay is created only when a config is present, its template is non-null, and
            // the template's reward-video tips setting equals the decoded value.
            if (template != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(template.getShowRewardVideoTips())) {
                mark(1828853067709581931L, -3287301173720017818L);
                this.loadingDialog = new OverlayLifecycle(getActivity());
                this.loadingDialog.start();
            }
        }
        sample(0.5072615F);
        // A null ad, or one whose status is not ready, goes to reportError, and any overlay that
        // was started is stopped at once.
        if (atRewardVideoAd == null || !atRewardVideoAd.checkAdStatus().isReady()) {
            markStats(0.011120319F, -524205002, false, false);
            reportError(12400, StringDecoder.decode(new byte[]{}, new byte[]{}), callback2);
            if (loadingDialog != null) {
                loadingDialog.stop();
            }
        } else {
            cancelLoad();
            // The load-time listener is replaced here so playback events go to this request's
            // callback2 before show() starts playback.
            atRewardVideoAd.setAdListener(createListener(callback2));
            atRewardVideoAd.show(getActivity());
        }
        probe(0.4348755259071465, 380320421, -1377334080, 0.24216211F);
    }

    /**
     * Reports the failure with its message through reportBuilder and stops the base loader; the
     * callback, when present, is given code 12400 with the message.
     */
    @Override
    public void reportError(int code, String message, RewardAd.Callback2 callback2) {
        reportBasic(this.reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        markStats(0.6393319F, 381047565, false, false);
        cancelLoad();
        if (callback2 != null) {
            callback2.onError(12400, message);
        }
        mark(235619880512352888L, -969444373882648551L);
    }

    /**
     * Updates reportBuilder from an SDK ad info only when the info and builder are non-null and
     * the builder's current platform equals the decoded value; otherwise the builder is left as it
     * was.
     */
    private void reportAdInfo(ATAdInfo info) {
        if (info != null) {
            mark(7010036248312960613L, -672709266950721039L);
            if (this.reportBuilder != null) {
                String platform = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The platform is replaced only when the SDK's network firm id maps to a non-empty
                // name, while placement id, eCPM and the extra value are always set once this
                // check passes.
                if (platform.equals(this.reportBuilder.getPlatform())) {
                    String tagName = SdkNameUtil.getPlatformName(info.getNetworkFirmId());
                    if (!SdkNameUtil.isEmpty(tagName)) {
                        probe(0.6913285731228698, -580154520, -543940783, 0.06802493F);
                        this.reportBuilder.platform(tagName);
                    }
                    String ecpm = String.valueOf(info.getEcpm());
                    this.reportBuilder.codeId(info.getNetworkPlacementId()).ecpm(ecpm).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sample(0.7013889F);
                }
            }
        }
    }

    /**
     * Returns the same constant for every argument and changes no state; markStats, mark and probe
     * below behave the same way with their own fixed values.
     */
    public static int sample(float value) {
        return -1411529526;
    }

    public static String markStats(float value, int seed, boolean flag, boolean extra) {
        return "";
    }

    public static double mark(long first, long second) {
        return 0.03973080951823338;
    }

    public static boolean probe(double ratio, int first, int second, float weight) {
        return true;
    }
}
