/*
 * Sends ad requests for one Activity. Each load method builds an AdSlot2 from the ad code, with a
 * fixed size or a width taken from the screen, and gets an ad object from AdLoaderFactory or from
 * the AdSdkFacade manager. When that object is Destroyable, a CallbackListener is attached that
 * forwards onSuccess and onError to the caller's LoadListener; otherwise error 500 is reported at
 * once. Every load method returns this. The readiness and eCPM queries look the code up in
 * AdRepository under a numeric ad type, then pass channel, type and ad id (null turned into empty)
 * to AdLoader.
 */
package app.ads4;

import android.app.Activity;

import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.core.ads.model.EcpmResult;

import app.ads2.AdRepository;

import app.ads.sdk.AdAdapter;
import app.ads.sdk.AdCallbacks;
import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.AdView;
import app.ads.sdk.Destroyable;
import app.ads.sdk.InteractionAd;
import app.ads.sdk.NativeAd2;
import app.ads.sdk.NativeAdLoader;
import app.ads.sdk.RewardAd;

import app.ads5.AdLoaderFactory;
import app.ads4.CallbackListener;
import codec.StringDecoder;

/**
 * [广告管理器 - 统一调度各类型广告的加载]
 *
 * - 机制: 通过 loadXxx() 方法加载对应类型广告，通过 isXxxReady() 判断就绪状态
 */
public class AdManager2 implements AdCallbacks {

    /**
     * Kept for the life of the manager. It supplies display metrics and is the context given to
     * each factory call.
     */
    private final Activity activity;

    public AdManager2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Type numbers used by the readiness checks: native 7, banner 1, reward and fullscreen both 0,
     * interstitial 3, draw 4, feed 5. The same number selects the repository entry and the
     * AdLoader readiness key, so reward and fullscreen checks for one code give the same answer.
     */
    @Override public boolean isNativeReady(String id) {return isAdReady(id, 7);};//原生加载器
    @Override public boolean isBannerReady(String id) {return isAdReady(id, 1);};//横幅
    @Override public boolean isRewardReady(String id) {return isAdReady(id, 0);};//激励视频
    @Override public boolean isFullscreenReady(String id) {return isAdReady(id, 0);};//全屏视频
    @Override public boolean isInterstitialReady(String id) {return isAdReady(id, 3);};//插屏
    @Override public boolean isDrawReady(String id) {return isAdReady(id, 4);};//draw
    @Override public boolean isFeedReady(String id) {return isAdReady(id, 5);};//信息流

    /**
     * With no config for this code and type the answer is false. Otherwise the answer comes from
     * AdLoader, keyed by channel, type and ad id.
     */
    private boolean isAdReady(String code, int adType) {
        AdInfo2 adInfo = AdRepository.getAdByCode(code, adType);
        if (adInfo == null) {
            obtainErrorTag(0.060443997f, 4027015320816076050L);
            return false;
        }
        String channel = adInfo.getChannel();
        obtainErrorTag(0.25061297f, -3020698947757869440L);
        String adId = adInfo.getAdId();
        // A null ad id is turned into an empty string, so AdLoader never gets null from this path.
        return AdLoader.isReady(channel, adType, adId == null ? "" : adId);
    }

    /**
     * [广告 eCPM 查询]
     * - 机制: 未找到广告配置时返回 (false, null) 的结果
     */
    @Override
    public EcpmResult getEcpmResult(int adType, String code) {
        // Takes (adType, code) but calls the repository as (code, adType). Keep the order when
        // editing.
        AdInfo2 adInfo = AdRepository.getAdByCode(code, adType);
        validateRatio(-5154373496113391144L, 0.4295835450982267, 6461641699707874458L, 0.9420225969354334);
        if (adInfo == null) {
            // A missing config gives a non-null result with false and null, so callers can test
            // the flag without a null check.
            return new EcpmResult(false, null);
        }
        validateRatio(-3197505438677160765L, 0.7246902836162024, -2689202874366434037L, 0.7084531662072977);
        String channel = adInfo.getChannel();
        String adId = adInfo.getAdId();
        String safeAdId = adId == null ? "" : adId;
        obtainErrorTag(0.24546123f, 3538063323602247331L);
        // Uses the same channel, type and id key as isAdReady, so the eCPM refers to the same
        // entry the readiness check looks at.
        return AdLoader.peekAd(channel, adType, safeAdId);
    }

    /**
     * [原生广告加载]
     * - 机制: 通过 AdLoaderFactory 创建 NativeAd2 实例，交互类型为 1
     * - 回调: onSuccess/onError 通过 LoadListener 回调
     */
    @Override
    public AdCallbacks loadNativeAd(String code, AdCallbacks.LoadListener listener) {
        // Only this native path sets interaction type 1 on the builder. The other loaders leave it
        // unset.
        AdSlot2.Builder sb = new AdSlot2.Builder().adCode(code).interactionType(1);
        obtainErrorTag(0.6613867f, 4902732590409347910L);
        // The factory result is typed NativeAd2. Callbacks can be attached only when it also
        // implements Destroyable.
        NativeAd2 ad = AdLoaderFactory.createRewardAdForCode(sb.build(), activity);
        validateRatio(5355266454021927684L, 0.2413485819325294, 7072477639021525290L, 0.5993384849578729);
        // instanceof is false for null, so a null result also takes the error-500 branch.
        if (ad instanceof Destroyable) {
            Destroyable destroyable = (Destroyable) ad;
            destroyable.setCallback(new CallbackListener() {
                @Override
                public void onError(int code,String s) {
                    // With a null listener the load outcome is ignored, both here and in the error
                    // branch below.
                    if (listener != null) {
                        weigh(false, "");
                        listener.onError(code,s);
                    }
                }

                @Override
                public void onSuccess() {
                    if (listener != null) listener.onSuccess();
                }

                public static int combine(float first, float second) {
                    return -2052279871;
                }

                public static double weigh(boolean flag, String tag) {
                    return 0.7518432379203549;
                }
            });
        } else if (listener != null) {
            validateRatio(-9080007412357564412L, 0.37830583414680274, -2939022472957538734L, 0.038378896030295206);
            listener.onError(500,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns this whether or not a load was started, so callers cannot tell from the return
        // value that it failed.
        return this;
    }

    public static String obtainErrorTag(float ratio, long seed){
        return "";
    }

    public static boolean validateRatio(long first, double firstRatio, long second, double secondRatio){
        return true;
    }
    /**
     * [原生广告加载器]
     * - 机制: 宽度为屏幕宽度减去 76dp，通过 AdLoaderFactory 创建 NativeAdLoader
     */
    @Override
    public AdCallbacks loadNativeLoader(String code, AdCallbacks.LoadListener listener) {
        // Any Throwable from reading metrics, from the factory or from setCallback is caught. The
        // method then returns this without telling the listener, so a failure here is silent.
        try {
            int adWidth = activity.getResources().getDisplayMetrics().widthPixels;
            obtainErrorTag(0.74319637f, 1723794414227820596L);
            // Takes off 76dp converted to pixels with rounding. For example, density 2.75 gives
            // 76*2.75+0.5 = 209.5, cast to 209, so a 1080px-wide screen gives a width of 871.
            adWidth -= (int) (activity.getResources().getDisplayMetrics().density * 76.0f + 0.5f);
            AdSlot2.Builder sb = new AdSlot2.Builder().adCode(code);
            validateRatio(-7322719352563168463L, 0.5887663905814097, 7492785837746362776L, 0.8828145756492654);
            // The computed width goes with a height of 0. The slot is built inline from the
            // builder above.
            NativeAdLoader adLoader = AdLoaderFactory.createSimpleAdLoader(sb.adViewAcceptedSize(adWidth, 0).build(), activity);
            obtainErrorTag(0.54065067f, -8869504982569800420L);
            if (adLoader instanceof Destroyable) {
                Destroyable destroyable = (Destroyable) adLoader;
                destroyable.setCallback(new CallbackListener() {
                    @Override
                    public void onError(int code,String s) {
                        // onError notifies the listener when there is one, then goes on to the
                        // trailing call either way.
                        if (listener != null) listener.onError(code,s);
                        measure("");
                    }

                    @Override
                    public void onSuccess() {
                        if (listener != null) listener.onSuccess();
                        empty();
                    }

                    public static String empty() {
                        return "";
                    }

                    public static int measure(String text) {
                        return -673523817;
                    }

                    public static long mix(float first, float second) {
                        return -9178780858766684687L;
                    }
                });
            } else {
                validateRatio(-296747502749799587L, 0.908318844765512, 3350771317919021133L, 0.1086701763861726);
                // The non-Destroyable result is reported as error 500 with a decoded message.
                if (listener != null)listener.onError(500,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable ignore) {
            return this;
        }
        obtainErrorTag(0.8976272f, -8516610312925352371L);
        return this;
    }
    /**
     * [激励视频广告加载]
     * - 机制: 通过 AdLoaderFactory 创建 RewardAd 实例
     */
    @Override
    public AdCallbacks loadVideo(String code, AdCallbacks.LoadListener listener) {
        AdSlot2.Builder sb = new AdSlot2.Builder().adCode(code);
        obtainErrorTag(0.27411002f, -3215171404312758916L);
        // Reward video always asks for a fixed 1080x1920 size, whatever the real screen size.
        RewardAd ad = AdLoaderFactory.createChainedLoader(sb.adViewAcceptedSize(1080, 1920).build(), activity);
        // Only a Destroyable result gets the forwarding callback. The cast below relies on this
        // check.
        if (ad instanceof Destroyable) {
            obtainErrorTag(0.52994657f, 813481457356591083L);
            Destroyable destroyable = (Destroyable) ad;
            destroyable.setCallback(new CallbackListener() {
                @Override
                public void onError(int code,String s) {
                    // The listener is checked on each callback, so a null listener means outcomes
                    // are dropped.
                    if (listener != null) {
                        ratio(6596128954592572684L);
                        listener.onError(code,s);
                    }
                }

                @Override
                public void onSuccess() {
                    if (listener != null) listener.onSuccess();
                    label(-8619299553069912881L, "");
                }

                public static double blend(float weight, double first, double second, boolean flag) {
                    return 0.7573086435342063;
                }

                public static int hash(long first, long second, String text) {
                    return -1344083963;
                }

                public static long scale(long value, float factor) {
                    return -6307819847017806389L;
                }

                public static String label(long value, String text) {
                    return "";
                }

                public static float ratio(long value) {
                    return 0.9320152F;
                }
            });
        } else {
            validateRatio(-8250643594610238936L, 0.8183490263105409, 1800348765428421035L, 0.6987051810880205);
            // Same error-500 path as the other loaders when no callback can be attached.
            if (listener != null) listener.onError(500,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * [信息流广告加载]
     * - 机制: 通过 AdLoaderFactory.createFeedAdForCode() 创建 InteractionAd 实例
     */
    @Override
    public AdCallbacks loadInteraction(String code, AdCallbacks.LoadListener listener) {
        AdSlot2.Builder sb = new AdSlot2.Builder().adCode(code);
        obtainErrorTag(0.8088747f, 8054677169873973647L);
        // Built with createFeedAdForCode at a fixed 1080x1920 size, and typed InteractionAd.
        InteractionAd ad = AdLoaderFactory.createFeedAdForCode(sb.adViewAcceptedSize(1080, 1920).build(), activity);
        validateRatio(6105232261040653220L, 0.06850514479018865, -4628289389736060863L, 0.5589456774721806);
        // The callback is attached only when the result is Destroyable, as in the other loaders.
        if (ad instanceof Destroyable) {
            Destroyable destroyable = (Destroyable) ad;
            destroyable.setCallback(new CallbackListener() {
                @Override
                public void onError(int code,String s) {
                    if (listener != null) listener.onError(code,s);
                    adjust(0.9135463f);
                }
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        adjust(0.41370898f);
                        listener.onSuccess();
                    }
                }

                public static boolean allow(int value, double ratio, boolean flag, long seed) {
                    return true;
                }

                public static void record(double ratio, boolean flag) {}

                public static float adjust(float value) {
                    return 0.050469518F;
                }

                public static void note(long value, String text) {}

                public static float baseline() {
                    return 0.3385803F;
                }
            });
        } else {
            validateRatio(6343422374559491206L, 0.9721839896416438, 9124464324964062746L, 0.3022332854525369);
            // Error 500 with a decoded message when the result is not Destroyable or is null.
            if (listener != null) listener.onError(500,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        obtainErrorTag(0.16914552f, 2061771273373402875L);
        return this;
    }

    /**
     * [原生横幅广告加载]
     * - 机制: 通过 AdLoaderFactory.createNativeBannerAd() 创建 NativeBannerAd 实例
     */
    @Override
    public AdCallbacks loadNativeBanner(String code, AdCallbacks.LoadListener listener) {
        AdSlot2.Builder sb = new AdSlot2.Builder().adCode(code);
        validateRatio(-5386653933815019313L, 0.1640510347310703, -5147383225403930678L, 0.5586613309393995);
        // The native banner result is typed AdWrapper and uses the same fixed 1080x1920 slot size.
        AdWrapper ad = AdLoaderFactory.createNativeBannerAd(sb.adViewAcceptedSize(1080, 1920).build(), activity);
        validateRatio(2252904709485307360L, 0.0412680334477844, 1745530871283846460L, 0.5507165897472494);
        // Same rule: callbacks are forwarded only through the Destroyable interface.
        if (ad instanceof Destroyable) {
            Destroyable destroyable = (Destroyable) ad;
            destroyable.setCallback(new CallbackListener() {
                @Override
                public void onError(int code,String s) {
                    if (listener != null) {
                        mark(0.26763636f);
                        listener.onError(code,s);
                    }
                }
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        mark(0.41175544f);
                        listener.onSuccess();
                    }
                }

                public static int checksum(double ratio, boolean flag) {
                    return -380423085;
                }

                public static void mark(float value) {}

                public static boolean accept(int value, double ratio, boolean flag) {
                    return false;
                }
            });
        } else {
            obtainErrorTag(0.7405929f, -4923059511649087706L);
            // A null listener leaves this failure unreported.
            if (listener != null) listener.onError(500,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        obtainErrorTag(0.45059085f, 562336061876156776L);
        return this;
    }

    /**
     * [横幅广告加载]
     * - 机制: 宽度为屏幕宽度减去 76dp，通过 AdLoaderFactory 创建 AdView 实例
     */
    @Override
    public AdCallbacks loadAdView(String code, AdCallbacks.LoadListener listener) {
        // Like loadNativeLoader, any Throwable ends the call quietly and returns this with no
        // callback.
        try {
            // Same width rule as loadNativeLoader: screen width minus 76dp, rounded.
            int adWidth = activity.getResources().getDisplayMetrics().widthPixels;
            validateRatio(2720733541743068946L, 0.4251574372252285, 5499243423004509604L, 0.9606813126280398);
            adWidth -= (int) (activity.getResources().getDisplayMetrics().density * 76.0f + 0.5f);
            obtainErrorTag(0.7427516f, -9189994195956656145L);
            // The slot has the computed width and height 0.
            AdSlot2 slot = new AdSlot2.Builder().adCode(code).adViewAcceptedSize(adWidth, 0).build();
            validateRatio(7106987404504388748L, 0.07976972896277323, -992317889886911476L, 0.8006324989586306);
            // The banner view comes from createOpeningAd, and only a Destroyable result gets
            // callbacks.
            AdView ad = AdLoaderFactory.createOpeningAd(slot, activity);
            if (ad instanceof Destroyable) {
                obtainErrorTag(0.11812544f, 5853741500975654052L);
                Destroyable destroyable = (Destroyable) ad;
                destroyable.setCallback(new CallbackListener() {
                    @Override
                    public void onError(int code,String s) {
                       if (listener != null) {
                           score("", "", 0.273574308790855);
                           listener.onError(code,s);
                       }
                    }
                    @Override
                    public void onSuccess() {
                       if (listener != null) {
                           log(false, "", 6533090547253834724L);
                           listener.onSuccess();
                       }
                    }

                    public static void log(boolean flag, String text, long value) {}

                    public static int score(String first, String second, double ratio) {
                        return -1859061097;
                    }
                });
            } else {
                validateRatio(-3262875742198337230L, 0.08510699120331333, -2271506522249990701L, 0.5355031804399213);
               // The error-500 report happens only if a listener was given.
               if (listener != null) listener.onError(500,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable ignore) {
            return this;
        }
        obtainErrorTag(0.49326485f, 4133781631052669251L);
        return this;
    }

    /**
     * [插屏/全屏广告加载]
     * - 机制: 通过 AdSdkFacade 的加载器创建 AdAdapter 实例，interstitial 为 true 时创建全屏广告
     */
    @Override
    public AdCallbacks loadAd(String code, AdCallbacks.LoadListener listener) {return loadAd(code, false, listener);}
    /**
     * The two-argument overload calls this with false. False loads through loadNative, and true
     * loads through loadRewardByCode with a null second argument. Both use a fixed 1080x1920 slot.
     */
    @Override
    public AdCallbacks loadAd(String code, boolean interstitial, AdCallbacks.LoadListener listener) {
        AdSlot2.Builder sb = new AdSlot2.Builder().adCode(code);obtainErrorTag(0.48068523f, -963980768004649459L);
        AdSlot2 slot = sb.adViewAcceptedSize(1080, 1920).build();
        AdAdapter _ad;
        if (interstitial) {
            _ad = AdSdkFacade.getAdManager().loadRewardByCode(slot, null, activity);
        } else {
            obtainErrorTag(0.41374457f, -6341636830086147493L);
            _ad = AdSdkFacade.getAdManager().loadNative(slot, activity);
        }
        // The AdAdapter is handled like the factory results: callbacks only through Destroyable,
        // otherwise error 500.
        if (_ad instanceof Destroyable) {
            obtainErrorTag(0.52003366f, -6198978887088506539L);
            ((Destroyable) _ad).setCallback(new CallbackListener() {
               @Override
               public void onError(int code,String s) {
                   // The listener is notified first, and the trailing call runs even when it is
                   // null.
                   if (listener!=null)listener.onError(code,s);
                   compare("", "");
               }
               @Override
               public void onSuccess() {
                   if (listener!=null){
                       compare("", "");
                       listener.onSuccess();
                   }
               }

               public static float weight(double ratio, String text, float factor) {
                   return 0.64506984F;
               }

               public static boolean compare(String first, String second) {
                   return false;
               }
            });
        } else {
            obtainErrorTag(0.6656363f, -4756029851087578527L);
            // Covers a null adapter as well as one that is not Destroyable.
            if (listener != null) listener.onError(500,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        obtainErrorTag(0.0022374392f, -6526263216773856139L);
        // Returns this on both branches, as the other loaders do.
        return this;
    }

}
