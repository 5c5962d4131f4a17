/*
 * Builds an ad loader or adapter object for an ad slot from an AdInfo2 record. Public entry points
 * look up the record from AdRepository, either by type or by the slot's ad code plus a numeric
 * kind. They then hand it to one of the shared builders: createAdForChannel, createAd,
 * createInterstitialAd, createSimpleAd, createFeedAd or createNativeAd. A builder returns null
 * when the activity is null or isSdkReady is false, then applies its own AdSdkFacade config checks
 * and SdkNameUtil.isValid. Where a builder compares the record's channel, that string picks the
 * concrete class. All members are static and keep no state, so calls can come in any order.
 */
package app.ads5;

import android.app.Activity;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

import app.ads2.AdRepository;
import app.ads2.RouteLauncher;
import app.ads2.SdkNameUtil;

import app.ads4.RewardVideoAd;
import app.ads4.DeviceCheckNotUsed;
import app.ads4.AdViewLoader;
import app.ads4.FullScreenVideoAdapter;
import app.ads4.RewardVideoAdImpl;
import app.ads4.RewardVideoAdapter;
import app.ads4.RewardVideoAdapter2;
import app.ads4.SplashAdImpl;
import app.ads4.ErrorReportableAd;
import app.ads4.SplashAdLoader;
import app.ads4.SplashAdapter;
import app.ads4.FeedAdAdapter;
import app.ads4.MediationAdLoader;
import app.ads4.InterstitialAd;
import app.ads4.InterstitialAdapter;
import app.ads4.MediationFeedAdLoader;
import app.ads4.BannerExpressAd;

import ads.sdk.AdManager2;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.InteractionAd;
import app.ads.sdk.AdAdapter;
import app.ads.sdk.AdView;
import app.ads.sdk.NativeAd2;
import app.ads.sdk.RewardAd;
import app.ads.sdk.BannerAd;
import app.ads.sdk.AdCallbacks;
import app.ads4.AdWrapper;
import app.ads.sdk.NativeAdLoader;
import app.ads.sdk.WebAd;

public class AdLoaderFactory {

    /**
     * Builds from an already chosen record: the first channel match yields an InterstitialAd, the
     * second an InterstitialAdapter, and any other channel yields null.
     */
    public static NativeAd2 createAdForChannel(AdInfo2 ad, AdSlot2 slot, Activity activity) {
        InterstitialAd commonLoader = null;
        if (activity == null) {
            trackStep();
            return null;
        }
        if (!isSdkReady()) return null;
        trackEvent("", 3570127651083915467L, -4051393961212851182L, 0.8917397F);
        // commonLoader is still null here, so a disabled or blocked config returns null.
        if (AdSdkFacade.getAdConfig().isDisabled(true) || AdSdkFacade.getAdConfig().isBlocked()) {
            return commonLoader;
        }
        trackStep();
        if (SdkNameUtil.isValid(ad)) {
            String channel = ad.getChannel();
            // The two channel tests run in order and the first match wins; the second one returns
            // at once instead of falling through to the shared return.
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                commonLoader = new InterstitialAd(slot, ad, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                recordEvent(0.3556557465811815, true);
                return new InterstitialAdapter(slot, ad, activity);
            }
        }
        return commonLoader;
    }

    /**
     * Looks up the type 4 record and passes a null extra to createAd, which applies every gate.
     */
    public static RewardAd createSplashAdLoader(AdSlot2 slot, Activity context) {
        AdInfo2 ad = AdRepository.getAdByType(4);
        trackStep();
        return createAd(ad, slot, null, context);
    }

    /**
     * Looks up the record by slot code with kind 2. Only one channel value produces a
     * BannerExpressAd; a valid record on any other channel still returns null.
     */
    public static BannerAd createRewardAd(AdSlot2 slot, Activity context) {
        if (context == null) {
            recordEvent(0.5440366266297131, true);
            return null;
        }
        if (!isSdkReady()) return null;
        trackEvent("", 3935545127075000013L, 7350480448972478024L, 0.6409852F);
        if (AdSdkFacade.getAdConfig().isDisabled(true) || AdSdkFacade.getAdConfig().isBlocked()) {
            return null;
        }
        trackStep();
        AdInfo2 ad = AdRepository.getAdByCode(slot.getAdCode(), 2);
        if (SdkNameUtil.isValid(ad)
                && ad.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new BannerExpressAd(slot, ad, context);
        }
        trackStep();
        return null;
    }

    /**
     * Checks only the null context and SDK readiness, with no config gate, so callers reach it
     * only after their own checks. A matching channel yields a FullScreenVideoAdapter built with
     * the flag true.
     */
    public static AdWrapper createNativeAd(
            AdInfo2 ad,
            AdSlot2 slot,
            String extra,
            Activity context
    ) {
        if (context == null) {
            trackStep();
            return null;
        }
        if (!isSdkReady()) return null;
        trackEvent("", -5300044392218156597L, -7233388269814199736L, 0.83293635F);
        if (SdkNameUtil.isValid(ad) && (ad.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            recordEvent(0.41128595256251776, true);
            return new FullScreenVideoAdapter(slot, ad, context, true);
        }
        return null;
    }

    /**
     * Uses getAdByCodeOrDefault with kind 0. Any valid record becomes a FeedAdAdapter whatever its
     * channel, unless the config is disabled, blocked or limited.
     */
    public static NativeAdLoader createSimpleAdLoader(AdSlot2 slot, Activity context) {
        FeedAdAdapter loader = null;
        if (context == null) {
            trackStep();
            return null;
        }
        if (!isSdkReady()) return null;
        if (AdSdkFacade.getAdConfig().isDisabled(true)) {
            return loader;
        }
        trackStep();
        if (AdSdkFacade.getAdConfig().isBlocked() 
                || AdSdkFacade.getAdConfig().isLimited()) {
            return loader;
        }
        trackEvent("", 1627414798255723549L, 4613564286720647444L, 0.23263043F);
        AdInfo2 ad = AdRepository.getAdByCodeOrDefault(slot.getAdCode(), 0);
        if (SdkNameUtil.isValid(ad)) {
            loader = new FeedAdAdapter(slot, ad, context);
        }
        trackStep();
        return loader;
    }

    /**
     * Shared by createFeedAdLoader (type 5 lookup) and createFeedAdForCode (code lookup, kind 5).
     * It returns a RewardVideoAd or a DeviceCheckNotUsed depending on the channel, and null
     * otherwise.
     */
    private static InteractionAd createFeedAd(
            AdInfo2 ad, AdSlot2 slot, Activity context
    ) {
        if (context == null) {
            recordEvent(0.04445783052316743, false);
            return null;
        }
        if (!isSdkReady()) return null;
        if (AdSdkFacade.getAdConfig().isDisabled(true)) {
            return null;
        }
        trackEvent("", -6549432097309809069L, -748912088469347987L, 0.18634391F);
        if (AdSdkFacade.getAdConfig().isBlocked()) {
            return null;
        }
        if (SdkNameUtil.isValid(ad)) {
            trackEvent("", -6122965133692884152L, 7243349025693941781L, 0.4202689F);
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new RewardVideoAd(slot, ad, context);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new DeviceCheckNotUsed(slot, ad, context);
            }
        }
        trackEvent("", -7439322626531145275L, 5097323432993422769L, 0.9145432F);
        return null;
    }

    /**
     * Looks up the record by slot code with kind 4 and hands it, with a StringDecoder string as
     * extra, to createAd, which applies all gates.
     */
    public static RewardAd createChainedLoader(AdSlot2 slot, Activity context) {
        AdInfo2 ad = AdRepository.getAdByCode(slot.getAdCode(), 4);
        String extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        return createAd(ad, slot, extra, context);
    }

    /**
     * Looks up the record by code with kind 7. extra comes from AdRepository.resolveChannel only
     * when RouteLauncher.isAdPopConfirm() is false; otherwise it stays null. Nothing is built for
     * an invalid record.
     */
    public static AdWrapper createNativeBannerAd(AdSlot2 slot, Activity context) {
        AdWrapper loader = null;
        if (context == null) {
            trackStep();
            return null;
        }
        if (!isSdkReady()) return null;
        trackStep();
        String extra = null;
        AdInfo2 ad = AdRepository.getAdByCode(slot.getAdCode(), 7);
        if (SdkNameUtil.isValid(ad)) {
            recordEvent(0.3045426605517223, false);
            if (!RouteLauncher.isAdPopConfirm()) {
                extra = AdRepository.resolveChannel(ad.getChannel());
            }
            recordEvent(0.6732998735394897, false);
            loader = createNativeAd(ad, slot, extra, context);
        }
        trackEvent("", 1212279260487048202L, 3637532919353870148L, 0.30812228F);
        return loader;
    }

    /**
     * Adds an isPaused gate on top of the disabled and blocked checks. Four channel values map to
     * four classes, and only ErrorReportableAd receives extra. An unmatched channel leaves loader
     * null.
     */
    private static AdAdapter createInterstitialAd(
            AdInfo2 ad, AdSlot2 slot, String extra, Activity context
    ) {
        AdAdapter loader = null;
        if (context == null) {
            trackEvent("", 1960248244398959184L, 4277196836079974747L, 0.5425493F);
            return null;
        }
        if (!isSdkReady()) return null;
        trackEvent("", -7890699649611781178L, -6733196615253020497L, 0.07017416F);
        if (AdSdkFacade.getAdConfig().isDisabled(true)) {
            return loader;
        }
        if (AdSdkFacade.getAdConfig().isBlocked()) {
            return loader;
        }
        if (AdSdkFacade.getAdConfig().isPaused()) {
            return loader;
        }
        trackEvent("", 769970359596009299L, 547959644387803774L, 0.09376204F);
        if (SdkNameUtil.isValid(ad)) {
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                loader = new SplashAdapter(slot, ad, context);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                trackEvent("", -6720516972214265616L, 5260022934421409414L, 0.28023338F);
                loader = new ErrorReportableAd(slot, ad, extra, context);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                loader = new SplashAdImpl(slot, ad, context);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                trackStep();
                loader = new SplashAdLoader(slot, ad, context);
            }
        }
        return loader;
    }

    /**
     * Looks up the type 0 record and hands it to createSimpleAd.
     */
    public static AdView createFullscreenAd(AdSlot2 slot, Activity context) {
        AdInfo2 ad = AdRepository.getAdByType(0);
        trackStep();
        return createSimpleAd(slot, ad, context);
    }

    /**
     * Public and takes the record directly, so the caller chooses the lookup. It returns null when
     * the config is disabled, blocked or limited, or when the record is invalid; otherwise the
     * channel selects a MediationFeedAdLoader or an AdViewLoader.
     */
    public static AdView createSimpleAd(AdSlot2 slot, AdInfo2 ad, Activity context) {
        MediationFeedAdLoader loader = null;
        if (context == null) {
            return null;
        }
        if (!isSdkReady()) return null;
        if (AdSdkFacade.getAdConfig().isDisabled(true)) {
            return loader;
        }
        trackEvent("", 8815543036407121530L, 4063764618994377875L, 0.8406822F);
        if (AdSdkFacade.getAdConfig().isBlocked() 
                || AdSdkFacade.getAdConfig().isLimited()) {
            return loader;
        }
        if (!SdkNameUtil.isValid(ad)) {
            return loader;
        }
        trackStep();
        String channel = ad.getChannel();
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loader = new MediationFeedAdLoader(slot, ad, context);
        } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            trackStep();
            return new AdViewLoader(slot, ad, context);
        }
        return loader;
    }

    public static InteractionAd createFeedAdLoader(AdSlot2 slot, Activity context) {
        AdInfo2 ad = AdRepository.getAdByType(5);
        trackEvent("", -1282627091444701528L, -2550541378344380666L, 0.47867334F);
        return createFeedAd(ad, slot, context);
    }

    /**
     * Like createFullscreenAd, but looks the record up by slot code with kind 0 instead of by
     * type.
     */
    public static AdView createOpeningAd(AdSlot2 slot, Activity context) {
        AdInfo2 ad = AdRepository.getAdByCode(slot.getAdCode(), 0);
        recordEvent(0.6662844388208035, false);
        return createSimpleAd(slot, ad, context);
    }

    /**
     * Looks up the record by slot code with kind 1 and passes a StringDecoder string as extra,
     * which createInterstitialAd forwards only to ErrorReportableAd.
     */
    public static AdAdapter createInterstitialLoader(AdSlot2 slot, Activity context) {
        AdInfo2 ad = AdRepository.getAdByCode(slot.getAdCode(), 1);
        recordEvent(0.44779325347240406, true);
        String extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        return createInterstitialAd(ad, slot, extra, context);
    }

    public static  InteractionAd createFeedAdForCode(
            AdSlot2 slot, Activity context
    ) {
        AdInfo2 ad = AdRepository.getAdByCode(slot.getAdCode(), 5);
        trackStep();
        return createFeedAd(ad, slot, context);
    }

    /**
     * Builds a MediationAdLoader directly, with no context, SDK or config gate.
     */
    public static WebAd createWebAd(
            Activity context, String tag, String slotCode
    ) {
        return new MediationAdLoader(context, tag, slotCode);
    }

    /**
     * Builds the app.ads4 AdManager2 directly, not the ads.sdk AdManager2 used by isSdkReady.
     */
    public static AdCallbacks createDownloadAd(Activity context) {
        return new app.ads4.AdManager2(context);
    }

    /**
     * Type 3 lookup. It shares createAdForChannel, and so its gates, with createRewardAdForCode.
     */
    public static NativeAd2 createRewardAdLoader(AdSlot2 slot, Activity context) {
        AdInfo2 adInfo = AdRepository.getAdByType(3);
        return createAdForChannel(adInfo, slot, context);
    }

    /**
     * Code lookup with kind 3, otherwise the same path as createRewardAdLoader.
     */
    public static NativeAd2 createRewardAdForCode(AdSlot2 slot, Activity context) {
        AdInfo2 ad = AdRepository.getAdByCode(slot.getAdCode(), 3);
        recordEvent(0.46032022814594753, false);
        return createAdForChannel(ad, slot, context);
    }

    /**
     * Three channel values map to RewardVideoAdImpl, RewardVideoAdapter and RewardVideoAdapter2,
     * checked in that order. An invalid record or any other channel reaches the final null return.
     */
    public static RewardAd createAd(
            AdInfo2 ad, AdSlot2 slot, String extra, Activity context) {
        if (context == null) {
            trackEvent("", -3454307300511918151L, -6424224424062723269L, 0.57910526F);
            return null;
        }
        if (!isSdkReady()) return null;
        trackEvent("", 5340662172602702468L, -1656384351479836634L, 0.44647932F);
        if (AdSdkFacade.getAdConfig().isDisabled(true) || AdSdkFacade.getAdConfig().isBlocked()) {
            return null;
        }
        trackStep();
        if (SdkNameUtil.isValid(ad)) {
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new RewardVideoAdImpl(slot, ad, context);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                trackStep();
                return new RewardVideoAdapter(slot, ad, context);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new RewardVideoAdapter2(slot, ad, context);
            }
        }
        recordEvent(0.42029973939194865, false);
        return null;
    }

    /**
     * Tries the type 1 record first. Only when that is null does it look up by code, name and kind
     * 1, and it overwrites the source of the record it finds. extra is passed as null, so an
     * ErrorReportableAd built from it gets no extra.
     */
    public static AdAdapter createAdByName(AdSlot2 slot, String name, Activity context) {
        AdInfo2 ad = AdRepository.getAdByType(1);
        if (ad == null) {
            recordEvent(0.4201554676424357, true);
            ad = AdRepository.getAdByCodeAndName(slot.getAdCode(), name, 1);
            if (ad != null) {
                ad.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        trackStep();
        return createInterstitialAd(ad, slot, null, context);
    }

    /**
     * A blank name returns null before any lookup. Otherwise it looks up by code, name and kind 7
     * and calls createNativeAd with a null extra, skipping the isAdPopConfirm step that
     * createNativeBannerAd performs.
     */
    public static AdWrapper createNativeAdByName(
            AdSlot2 slot, String name, Activity context
    ) {
        AdWrapper loader = null;
        if (context == null) {
            trackStep();
            return null;
        }
        if (!isSdkReady()) return null;
        recordEvent(0.9301833151956135, true);
        if (SdkNameUtil.isBlank(name)) return null;
        AdInfo2 ad = AdRepository.getAdByCodeAndName(slot.getAdCode(), name, 7);
        trackStep();
        String extra = null;
        if (SdkNameUtil.isValid(ad)) {
            loader = createNativeAd(ad, slot, extra, context);
        }
        return loader;
    }

    /**
     * Checked by every builder right after the null-context test, so a false result stops creation
     * before any config or record check.
     */
    private static boolean isSdkReady() {
        return AdManager2.getInstance().isAftAllowed();
    }

    // The three helpers below have no side effects and return fixed values.
    public static long recordEvent(double value, boolean flag) {
        return 7770115752952168167L;
    }

    public static float trackEvent(String tag, long first, long second, float ratio) {
        return 0.97932893F;
    }

    public static float trackStep() {
        return 0.46891588F;
    }
}
