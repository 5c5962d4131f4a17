/*
 * Requests ads from the shared ad manager and shows them in several forms: banners, native and
 * feed views placed in a caller's container, full-screen reward and video ads, interaction popups,
 * splash ads, web content ad views and JSON-driven dialog ads. Most entry points follow the same
 * steps. They build an AdSlot2 from an ad code, ask AdSdkFacade.getAdManager() for a loader, and
 * report a failure (code 404 or onResponse(false, null)) when the manager returns null. Otherwise
 * they show the ad with a listener that forwards its events to the caller. Several paths retry by
 * calling themselves again with the same AdRequest after clearing it, for as long as isEnabled()
 * stays true. Dialog ads share three static maps: cached dialog holders, activity classes that
 * already have a cleanup observer, and pending result callbacks.
 */
package app.home.pager.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.sdk.core.ads.model.AdSlot2;

import app.ads.VelmeTro;

import app.ads2.AdRepository;

import app.ads3.AbstractAdCallback;
import app.ads3.AbstractAdListener;
import app.ads3.AbstractFeedCallback;
import app.ads3.AbstractRewardListener;
import app.ads3.AdRequest;
import app.ads.callback.FeedRenderer;
import app.ads3.ForwardingAdListener;
import app.ads3.FullVideoCallback;
import app.ads3.JsonPayload;
import app.ads3.LogSink;
import app.ads3.VideoCallback;
import app.ads3.VideoShowCallback;

import app.ads.sdk.AdLoadCallbackHolder;
import app.ads.sdk.AdLoader;
import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.AdView;
import app.ads.sdk.BannerAd;
import app.ads.sdk.InteractionAd;
import app.ads4.AdWrapper;
import app.ads.sdk.NativeAd2;
import app.ads.sdk.NativeAdLoader;
import app.ads.sdk.RewardAd;
import app.ads.sdk.AdAdapter;

import app.ads2.ActivityUtils2;
import app.util6.SecureWindowHelper;

import codec.StringDecoder;

import app.config4.WalletViewModel;

import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * @desc 广告展示工具类
 */
public class AdDisplayHelper {
    /**
     * Requests a banner as wide as the screen with height 0 and shows it in the container. When
     * the manager has no banner, the callback gets onError(404, …) and nothing else happens.
     */
    public static void showBannerAd(Activity activity, String adCode, ViewGroup container, BannerAd.LoadCallback callback) {
        AdSlot2 adSlot = new AdSlot2.Builder().adCode(adCode)
                .adViewAcceptedSize(ActivityUtils2.getScreenWidth(activity), 0).userId(VelmeTro.getAppName())
                .build();
        BannerAd banner = AdSdkFacade.getAdManager().loadFullScreen(adSlot, activity);
        if (banner == null) {
            if (callback != null) {
                callback.onError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        banner.show(container, callback);

        // Only a ComponentActivity host gets an observer that destroys the banner. Each call adds
        // its own observer, so each banner shown is destroyed separately.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer is removed before destroy(), so the banner is torn down
                        // once, on the first ON_DESTROY.
                        source.getLifecycle().removeObserver(this);
                        banner.destroy();
                    }
                }
            });
        }
    }


    /**
     * 展示全屏广告（视频模式切换）
     */
    public static void showRewardAd(Activity activity, boolean isVideoMode, String adCode, VideoCallback callback) {
        // The flag picks the loader path. True goes to showVideoAd, which uses the InteractionAd
        // path. False goes to loadFullScreenAdByName, which uses the RewardAd path. Both paths end
        // in VideoCallback.onResponse.
        if (isVideoMode){
            showVideoAd(activity,adCode,callback);
        }else {
            loadFullScreenAdByName(activity,adCode,callback);
        }
    }

    public static void showAdByType(Activity activity, int adType, String adCode, VideoCallback callback) {
        // Only adType 5 selects video mode; any other value, for example 3, takes the full-screen
        // reward path. showMusicAd applies the same rule.
        showRewardAd(activity, adType == 5, adCode, callback);
    }

    public static void showAdByType(Activity activity, AdRequest request, VideoCallback callback) {
        // Only the type and unit id are carried over. Downstream a fresh AdRequest is built from
        // the code, so flags set on this request do not reach the load.
        showAdByType(activity, request.getAdType(), request.getAdUnitId(), callback);
    }

    public static void enableAdTracking(Activity activity, String adCode, boolean enabled) {
        // Passes the activity, ad code and flag straight to the ad config's logEvent.
        AdSdkFacade.getAdConfig().logEvent(activity, adCode, enabled);
    }

    /**
     * 执行广告位请求的统一方法
     */
    private static void sendAdRequest(Activity activity, int baowuxu, int ptid,
                                                String advid, String userId, int pageSize, String kfid, String version, String gkey, VideoCallback callback) {
        // A null activity ends the request at once with onResponse(false, null). No JSON is built
        // and no loader is created.
        if (activity == null) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        // The payload starts with a header object that holds the constant 3, the position id and
        // advid. baowuxu then decides what is added. With 1, a nested object carries userId,
        // pageSize and kfid. With 2, version and gkey are added at the top level. Any other value
        // adds neither.
        JsonObject wrapperDown = new JsonObject();
        JsonObject heading = new JsonObject();
        heading.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        heading.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), ptid);
        heading.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), advid);
        wrapperDown.add(StringDecoder.decode(new byte[]{}, new byte[]{}), heading);
        if (baowuxu == 1){
            JsonObject wrapperUp = new JsonObject();
            wrapperUp.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            wrapperUp.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSize);
            wrapperUp.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), kfid);
            wrapperDown.add(StringDecoder.decode(new byte[]{}, new byte[]{}), wrapperUp);
        }
        if (baowuxu == 2){
            wrapperDown.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),version);
            wrapperDown.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),gkey);
        }

        JsonObject vipParam = new JsonObject();
        // The coin balance goes into the string twice: once raw and once divided by 10000 as a
        // float. For example, 25000 coins give 2.5. Locale.ENGLISH keeps the number formatting
        // independent of the device locale.
        int currentCoin = WalletViewModel.getInstance().getCoin();
        vipParam.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(
                Locale.ENGLISH, StringDecoder.decode(new byte[]{}, new byte[]{}), currentCoin, currentCoin / 10000f));
        wrapperDown.add(StringDecoder.decode(new byte[]{}, new byte[]{}), vipParam);
        AdLoader adLoader = VelmeTro.newLoader();
        // The loader is released in both outcomes before the callback runs. A closed dialog
        // reports onResponse(true, null), and a result message reports onResponse(false, null).
        // The message text itself is not passed to the callback.
        adLoader.requestAd(activity, baowuxu, wrapperDown.toString(), new AdLoader.LoadListener() {
            @Override
            public void onDialogClose() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adScore(0.0149716735f, -1_342_977_867, 0.07776201f, 0.20997739f);
                adLoader.release();
                if (callback != null) {
                    callback.onResponse(true, null);
                }
                adScore(0.09704894f, -863_949_210, 0.5903523f, 0.81907934f);
            }

            @Override
            public void onResult(String message) {
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{});
                adScore(0.1675809f, -756_150_611, 0.83945024f, 0.3829574f);
                adLoader.release();
                if (callback != null) {
                    callback.onResponse(false, null);
                }
                adScore(0.9068784f, -328_003_732, 0.9931546f, 0.27045172f);
            }

            private static double adScore(float f, int i, float f2, float f3) {
                return 0.25786244941605185d;
            }

            private static String adTag(int i, long j) {
                return "";
            }

            private static void adNote(String str, int i, double d) {
            }
        });
    }

    /**
     * Wraps the container and ad code in a new AdRequest and hands it to showBannerInternal. That
     * method returns without notifying the listener if the activity is finishing or the container
     * is null.
     */
    public static void showNativeAd(Activity activity, ViewGroup containerView, String adCode, AbstractAdListener listener) {
        showBannerInternal(activity, new AdRequest()
                .setContainer(containerView)
                .setAdUnitId(adCode), listener);
    }


    /**
     * Uses payload variant 2: version and gkey are sent, and the search fields are null or 0.
     */
    public static void requestAdWithTwoParams(Activity activity, int position, String advid, String version, String gkey, VideoCallback callback) {
        sendAdRequest(activity, 2,
                position, advid, null,
                0, null,
                version, gkey, callback);
    }


    public static void loadCpuAd(Activity activity, ViewGroup container, String dspId, int channelId, QfqAdLoader.QfqCpuAdCallback callback) {
        // 账号id
        String usrid = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
        CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder()
                // 范例：传入用户ID
                .setCustomUserId(usrid)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .build();

        // Of the listener's events, only an ad impression (onAdShow) and a data error (onAdError
        // with code 0 and the error text) reach the callback. The other events only build local
        // strings.
        CpuAdView cpuAdView = new CpuAdView(activity, dspId, channelId, adRequestParam, new CpuAdView.CpuAdViewInternalStatusListener() {


            @Override
            public void onAdClick() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdImpression(String arg0) {
                if (callback != null) {
                    callback.onAdShow();
                }
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0;
            }


            @Override
            public void onContentClick() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onContentImpression(String arg0) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0;
            }

            @Override
            public void loadDataError(String arg0) {
                if (callback != null) {
                    callback.onAdError(0, arg0);
                }

                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0;
            }

            @Override
            public void onExitLp() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onLpContentStatus(Map<String, Object> content) {
                // Seven keys are read from the landing-page status map. Each value is appended
                // only if it has the expected type: String for the first three and Integer for the
                // last four. Missing or differently typed values are skipped.
                if (content != null) {
                    Object onCreateStartTime = content.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object onCreateEndTime = content.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object firstStartTime = content.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object firstEndTime = content.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object reloadTime = content.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object showTime = content.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object loadId = content.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    StringBuilder sb = new StringBuilder();
                    if (onCreateStartTime instanceof String) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(onCreateStartTime);
                    }
                    if (onCreateEndTime instanceof String) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(onCreateEndTime);
                    }
                    if (firstStartTime instanceof String) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(firstStartTime);
                    }
                    if (firstEndTime instanceof Integer) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(firstEndTime);
                    }
                    if (reloadTime instanceof Integer) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(reloadTime);
                    }
                    if (showTime instanceof Integer) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(showTime);
                    }
                    if (loadId instanceof Integer) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loadId);
                    }

                    String status = StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString();
                }

            }
        });
        // Data is requested before the view is attached. The container is then emptied, so the
        // content view becomes its only child.
        cpuAdView.requestData();
        container.removeAllViews();
        container.addView(cpuAdView);

    }

    public static void loadCpuAdDefault(Activity activity, ViewGroup container, String dspId, QfqAdLoader.QfqCpuAdCallback callback) {
        // Fills in the channel id 1022 and passes everything else through to loadCpuAd.
        loadCpuAd(activity, container, dspId, 1022, callback);
    }

    public static void showBannerInternal(Activity activity, AdRequest request, AbstractAdListener externalListener) {
        // 参数校验

        ViewGroup container = request == null ? null : request.getContainer();

        // A null request leaves container null, so this check also protects the
        // request.getAdUnitId() call below. In these cases the method returns silently and the
        // listener is never called.
        if (activity == null || activity.isFinishing() || container == null) {
            return;
        }
        String adCode = request.getAdUnitId();
        String locationCode = adCode;
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + locationCode;
        // An empty ad code falls back to the activity's simple class name; a MainActivity host
        // would request the code "MainActivity".
        String finalAdCode = TextUtils.isEmpty(adCode) ? activity.getClass().getSimpleName() : adCode;
        // The accepted width is the screen width minus 76dp and the height is 0. At density 3 on a
        // 1080 px screen this gives 1080 − 228 = 852 px.
        AdSlot2 adSlot = new AdSlot2.Builder()
                .adCode(finalAdCode)
                .adViewAcceptedSize(ActivityUtils2.getScreenWidth(activity) - ActivityUtils2.dp2px(activity, 76.0F), 0)
                .userId(VelmeTro.getAppName())
                .build();
        // isRequested() decides which manager call supplies the AdView: loadSplash when it is
        // true, loadInterstitial when it is false.
        AdView adView = request.isRequested() ? AdSdkFacade.getAdManager().loadSplash(adSlot, activity) : AdSdkFacade.getAdManager().loadInterstitial(adSlot, activity);
        // On a click the listener forwards the event and then empties the container when
        // isShowSkip() is set. On an error it clears the request and reruns this whole method
        // while isEnabled() is true, and otherwise forwards the error.
        ForwardingAdListener adListener = new ForwardingAdListener(externalListener) {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (request.isShowSkip()) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (request.isEnabled()) {
                    request.clear();
                    showBannerInternal(activity, request, externalListener);
                } else {
                    super.onError(code, errorMsg);
                }
            }
        };
        // A missing AdView goes through adListener.onError rather than straight to the caller, so
        // it follows the same retry rule as a show error.
        if (adView == null) {
            adListener.onError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        adView.show(container, adListener, request.isInteractive());
        // clearView runs on the container right after show() returns.
        SecureWindowHelper.clearView(container);

        // As with the banner, a ComponentActivity host gets an observer that removes itself and
        // then destroys this AdView on ON_DESTROY.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        adView.destroy();
                    }
                }
            });
        }
    }


    public static void loadFeedAdDefault(Activity context, int adID, ViewGroup container, String dspId, QfqAdLoader.QfqFeedCallback callback) {
        // Width and height 0 mean loadFeedAdInternal picks both sizes. The click-to-clear option
        // is on through loadFeedAdWithOffset.
        loadFeedAdWithOffset(context, adID, container, 0, 0, dspId, callback);
    }


    public static void loadFeedAdInternal(Activity activity, int adID, ViewGroup container, boolean enableSkip, int expectWidth, int expectHeight, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // The method returns silently for a null or finishing activity, and the callback is not
        // told.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Sizes that are not positive get defaults. The width becomes the screen width minus 76dp,
        // and the height becomes half the width. For example, a width of 852 with expectHeight 0
        // or −1 gives a height of 426.
        int finalExpectWidth = expectWidth > 0 ? expectWidth : (ActivityUtils2.getScreenWidth(activity) - ActivityUtils2.dp2px(activity, 76.0F));
        int finalExpectHeight = expectHeight > 0 ? expectHeight : 0;
        if (finalExpectHeight <= 0) {
            finalExpectHeight = finalExpectWidth / 2;
        }
        String finalAdCode = TextUtils.isEmpty(adCode) ? activity.getClass().getSimpleName() : adCode;
        AdSlot2 adSlot = new AdSlot2.Builder()
                .adCode(finalAdCode)
                .adViewAcceptedSize(finalExpectWidth, finalExpectHeight)
                .userId(VelmeTro.getAppName())
                .build();
        // The manager's loadInteractive call supplies the loader. When it returns null, the
        // callback gets onAdError(404, …) if it is not null.
        NativeAdLoader adLoader = AdSdkFacade.getAdManager().loadInteractive(adSlot, activity);
        if (adLoader == null) {
            if (callback != null) {
                callback.onAdError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // onAdShow and onError call the callback without a null check, so a null callback is only
        // tolerated on the 404 path.
        adLoader.load(new NativeAdLoader.NativeAdCallback() {
            @Override
            public <T> void onAdShow(T ad) {
                // The container is made visible before rendering. The ad is cast to TTFeedAd for
                // FeedRenderer, so the loader must deliver that type or the cast throws.
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }
                FeedRenderer.renderFeed(activity, adID, container, (TTFeedAd) ad, adLoader, callback);
                // The container is registered with AdRepository only after FeedRenderer has filled
                // it.
                AdRepository.register(container);
                callback.onAdShow();
                // A native-feed callback receives onAdShow twice: first the plain form and then
                // the form that carries the raw ad object.
                if (callback instanceof QfqAdLoader.QfqNativeFeedCallback) {
                    ((QfqAdLoader.QfqNativeFeedCallback) callback).onAdShow(ad);
                }
            }

            @Override
            public void onAdClicked() {
                // With enableSkip, a click empties the container. AbstractFeedCallback
                // implementations also get reportFeedEvent on every click.
                if (enableSkip) {
                    container.removeAllViews();
                }
                if (callback instanceof AbstractFeedCallback) {
                    ((AbstractFeedCallback) callback).reportFeedEvent();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                callback.onAdError(code, errorMsg);
            }
        });
        // clearView runs as soon as load() returns, not inside the show callback.
        SecureWindowHelper.clearView(container);
    }

    /** The page bridge's loadIntAd: the interstitial of the type and code (preview: open its page first). */
    public static void loadIntAd(Activity activity, Integer type, String adCode, Boolean preview) {
        // A null type becomes 0 and a null preview becomes false before the interstitial is
        // requested.
        showInterstitial(activity, type == null ? 0 : type, adCode, preview != null && preview);
    }

    /** The page bridge's showPodAd: the popup (interaction type 2) ad of the code. */
    public static void showPodAd(Activity activity, String adCode, boolean preview) {
        // Fixes the interaction type at 2 and passes the code and preview flag through.
        showInterstitial(activity, 2, adCode, preview);
    }

    public static void showInterstitial(Activity activity, int adID, String adCode, boolean isPreview) {
        // The listener's events only build local strings, so no outcome of this interstitial
        // reaches the caller.
        fetchInteractionAd(activity, adID, adCode, isPreview, new NativeAd2.Listener() {
            @Override
            public void onAdShow() {
                String info = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onDismiss() {
                String info = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClicked() {
                String info = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onError(int code, String errorMsg) {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
            }
        });
    }

    public static void loadFullScreenAdByName(Activity activity, String adCode, VideoCallback callback) {
        // Wraps the code in a new AdRequest with default flags, so orientation, retry and
        // interaction settings come from AdRequest's defaults.
        loadFullScreenAd(activity,
                new AdRequest().setAdUnitId(adCode),
                callback);
    }

    public static void loadFullScreenAd(Activity activity, AdRequest adRequest, VideoCallback callback) {
        // 参数校验
        if (activity == null || adRequest == null) {
            // A null activity or request is reported as onResponse(false, null) before any slot is
            // built.
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        // 获取广告ID并记录日志
        String adId = adRequest.getAdUnitId();
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        // 构建广告请求参数
        AdSlot2 adSlot = new AdSlot2.Builder()
                .adCode(adId)
                .adViewAcceptedSize(1080, 1920)
                .userId(VelmeTro.getAppName())
                .orientation(adRequest.getVideoOrientation())
                .build();
        // 请求广告
        RewardAd rewardAd;
        // isRequested() decides which manager call supplies the RewardAd: loadVideoAd when it is
        // true, loadVideoForPlay when it is false. The slot is fixed at 1080×1920 and uses the
        // request's orientation.
        if (adRequest.isRequested()) {
            rewardAd = AdSdkFacade.getAdManager().loadVideoAd(adSlot, activity);
        } else {
            rewardAd = AdSdkFacade.getAdManager().loadVideoForPlay(adSlot, activity);
        }

        // 检查广告是否存在
        if (rewardAd == null){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (callback != null){
                callback.onResponse(false,null);
            }
            return;
        }
        // 创建广告事件监听器
        AbstractRewardListener adListener = new AbstractRewardListener() {
            @Override
            public void onRewardVerify(String extraInfo) {
                super.onRewardVerify(extraInfo);

                if (callback != null) {
                    callback.onResponse(true, extraInfo);
                }
            }

            @Override
            public void onRewardFail(int errorCode, String errorMessage) {
                super.onRewardFail(errorCode, errorMessage);
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // 重试机制
                if (adRequest.isEnabled()) {
                    // This path resets the request with setContent(null, null), whereas the other
                    // retry paths use clear(). The retry reruns the whole method with the same
                    // request and callback.
                    adRequest.setContent(null, null); // 重置标志
                    loadFullScreenAd(activity, adRequest, callback);
                } else {
                    if (callback != null) {
                        callback.onResponse(false, null);
                    }
                }
            }

            @Override
            public void onAdShow(String extraInfo) {
                super.onAdShow(extraInfo);
                if (callback != null) {
                    // FullVideoCallback is checked first. A callback that implements both
                    // interfaces gets only the no-argument onVideoShow.
                    if (callback instanceof FullVideoCallback) {
                        ((FullVideoCallback) callback).onVideoShow();
                    } else if (callback instanceof VideoShowCallback) {
                        ((VideoShowCallback) callback).onVideoShow(extraInfo);
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null) {
                    callback.onVideoSkip();
                }

            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
            }
        };
        // 设置事件监听器并显示广告
        rewardAd.show(adListener, adRequest.isInteractive());
    }


    /**
     * There are no null checks on activity or adRequest. The slot carries only the code and the
     * interaction type, with no size or user id.
     */
    public static void loadInteractionAd(Activity activity, int adType, AdRequest adRequest, NativeAd2.Listener listener) {
        // 请求广告
        String adId = adRequest.getAdUnitId();
        AdSlot2 adSlot = new AdSlot2.Builder()
                .adCode(adId)
                .interactionType(adType)
                .build();
        NativeAd2 falconAdSdk;

        // isRequested() decides which manager call supplies the NativeAd2: loadFeed when it is
        // true, loadExpress when it is false. When none comes back, the listener gets onError(404,
        // …) if it is not null.
        if (adRequest.isRequested()) {
            falconAdSdk = AdSdkFacade.getAdManager().loadFeed(adSlot, activity);
        } else {
            falconAdSdk = AdSdkFacade.getAdManager().loadExpress(adSlot, activity);
        }
        // 检查广告是否存在
        if (falconAdSdk ==  null){
            if (listener != null) {
                listener.onError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 创建广告事件监听器
        falconAdSdk.show(new NativeAd2.Listener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // While isEnabled() holds, an error clears the request and reloads with the same
                // type and listener. The listener hears the error only once retries are off.
                if (adRequest.isEnabled()) {
                    adRequest.clear(); // 重置标志
                    loadInteractionAd(activity, adType, adRequest, listener);
                } else {
                    if (listener != null) {
                        listener.onError(code, errorMsg);
                    }
                }
            }
        });
    }

    public static void fetchInteractionAd(Activity activity, int adType, String adUnitId, boolean showPreview, NativeAd2.Listener listener) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        // In preview mode the result page opens and no ad is loaded, so the listener gets no
        // events.
        if (showPreview) {
            VelmeTro.openResultPage(activity, adType, adUnitId);
        } else {
            // 创建简单的AdRequest对象
            AdRequest request = new AdRequest().setAdUnitId(adUnitId);
            loadInteractionAd(activity, adType, request, listener);
        }
    }

    public static void showInterstitialAd(Activity activity, AdRequest request, IAdCallback.IInteractionAdCallback callback) {
        // 参数校验
        if (activity == null || request == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        String adCode = request.getAdUnitId();
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
        AdSlot2 adSlot = new AdSlot2.Builder().adCode(adCode)
                .adViewAcceptedSize(1080, 1920).userId(VelmeTro.getAppName())
                .build();
        // The ad comes from the manager's loadCustomAd with a 1080×1920 slot. This path has no
        // retry, so a show error goes straight to onResponse(false, null).
        AdWrapper interstitialAd = AdSdkFacade.getAdManager().loadCustomAd(adSlot, activity);
        // 检查广告是否存在
        if (interstitialAd == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        AdWrapper.AdEventListener adListener = new AdWrapper.AdEventListener() {
            @Override
            public void onAdShow(String message) {
                String showMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
                if (callback != null) {
                    callback.onAdShow(message);
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), code, errorMessage);
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onSkip() {
                if (callback != null) {
                    callback.onSkip();
                }
            }

            // Closing the ad is the success signal: the close message is passed as
            // onResponse(true, message).
            @Override
            public void onAdClose(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onResponse(true, message);
                }
            }
        };
        // showOrQueue receives the listener and the request's interaction flag.
        interstitialAd.showOrQueue(adListener, request.isInteractive());
    }


    public static void showVideoAd(Activity activity, String adCode, VideoCallback callback) {
        // Wraps the code in a new AdRequest, so the video orientation and retry flags are
        // AdRequest's defaults.
        showVideoAdInternal(activity,
                new AdRequest().setAdUnitId(adCode),
                callback);
    }

    public static void showVideoAdInternal(Activity activity, AdRequest request, VideoCallback callback) {
        // 参数校验
        if (activity == null || request == null) {
            // A null activity or request is logged and reported as onResponse(false, null).
            Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        // 获取广告ID并记录日志
        String adCode = request.getAdUnitId();
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;

        // 构建广告请求参数
        AdSlot2 adSlot = new AdSlot2.Builder().adCode(adCode)
                .adViewAcceptedSize(1080, 1920).userId(VelmeTro.getAppName())
                .orientation(request.isVerticalVideo() ? AdSlot2.VIDEO_ORIENTATION_VERTICAL : AdSlot2.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        // 请求广告
        InteractionAd videoAd;
        // isRequested() decides which manager call supplies the InteractionAd: loadBanner when it
        // is true, loadDownloadAd when it is false. isVerticalVideo() picks one of the two AdSlot2
        // orientation constants.
        if (request.isRequested()) {
            videoAd = AdSdkFacade.getAdManager().loadBanner(adSlot, activity);
        } else {
            videoAd = AdSdkFacade.getAdManager().loadDownloadAd(adSlot, activity);
        }

        // 检查广告是否存在
        if (videoAd == null){
            Log.e(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null){
                callback.onResponse(false,null);
            }
            return;
        }

        // 创建广告事件监听器
        videoAd.show(new AbstractAdCallback() {
            @Override
            public void onVideoReward(String message) {
                super.onVideoReward(message);
                // A video reward reports onResponse(true, message). Errors retry through clear()
                // while isEnabled() holds, and report onResponse(false, null) otherwise.
                if (callback != null){
                    callback.onResponse(true,message);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                super.onError(code, errorMessage);
                // 重试机制
                if (request.isEnabled()) {
                    request.clear(); // 重置标志
                    showVideoAdInternal(activity, request, callback);
                } else {
                    if (callback != null) {
                        callback.onResponse(false, null);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
            }


            @Override
            public void onAdShow(String message) {
                super.onAdShow(message);
                if (callback != null) {
                    // As in loadFullScreenAd, FullVideoCallback takes priority over
                    // VideoShowCallback when both apply.
                    if (callback instanceof FullVideoCallback) {
                        ((FullVideoCallback) callback).onVideoShow();
                    } else if (callback instanceof VideoShowCallback) {
                        ((VideoShowCallback) callback).onVideoShow(message);
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }
        });
    }


    public static void showMusicAd(Activity activity, AdRequest request, VideoCallback callback) {
        // getAdType() is called before any null check, so the request must be non-null. Type 5
        // goes to the video path and any other type to the full-screen reward path.
        if (request.getAdType() == 5) {
            showVideoAdInternal(activity, request, callback);
        } else {
            loadFullScreenAd(activity, request, callback);
        }
    }


    public static void requestAdWithSearchParams(Activity activity, int position, String advid, String userId, int pageSize, String kfid, VideoCallback callback) {
        // Uses payload variant 1: the search fields are sent, and version and gkey are null.
        sendAdRequest(activity, 1,
                position, advid, userId,
                pageSize, kfid,
                null, null, callback);
    }

    public static void loadFeedAdWithType(Activity activity, int adID, ViewGroup container, boolean enableSkip, int arg, String dspId, QfqAdLoader.QfqFeedCallback callback) {
        // arg becomes the expected height, and the width defaults from the screen.
        loadFeedAdInternal(activity, adID, container, enableSkip, 0, arg, dspId, callback);
    }

    public static void loadFeedAdWithSkipOption(Activity activity, int adID, ViewGroup container, boolean enableSkip, String dspId, QfqAdLoader.QfqFeedCallback callback) {
        // Both sizes are 0, so loadFeedAdInternal picks the screen-based defaults, and the
        // caller's enableSkip is kept.
        loadFeedAdInternal(activity, adID, container, enableSkip, 0, 0, dspId, callback);
    }

    public static void loadFeedAdWithOffset(Activity activity, int adID, ViewGroup container, int expectWidth, int expectHeight, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // Fixes enableSkip to true, so a click on the feed ad empties the container.
        loadFeedAdInternal(activity, adID, container, true, expectWidth, expectHeight, adCode, callback);
    }

    public static void loadFeedAd(Activity activity, int adID, ViewGroup container, int arg, String dspId, QfqAdLoader.QfqFeedCallback callback) {
        // arg becomes the expected height with the default width and clear-on-click enabled.
        loadFeedAdWithOffset(activity,adID,container,0,arg,dspId,callback);
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adCode, QfqAdLoader.QfqSplashGoCallback callback) {
        // The splash slot is 1080×1920 with no user id. The ad comes from the manager's loadNative
        // call.
        AdSlot2 adSlot = new AdSlot2.Builder().adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .build();
        AdAdapter splashAd = AdSdkFacade.getAdManager().loadNative(adSlot, activity);
        // 检查广告是否存在
        if (splashAd == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        // Only the null-ad path checks the callback, so the callback must be non-null once show()
        // is reached. Close, skip and timeout all map to onClose. onAdShow reports the requested
        // adCode instead of the ad's own message.
        splashAd.show(container, new AdAdapter.AdListener2() {
            @Override
            public void onAdClicked() {
                callback.onClick();
            }

            @Override
            public void onAdClose() {
                callback.onClose();
            }

            @Override
            public void onAdShow(String message, String extraInfo) {
                callback.onAdShow(adCode, extraInfo);
            }

            @Override
            public void onError(int code, String errorMsg) {
                callback.onError();
            }

            @Override
            public void onSkip() {
                callback.onClose();
            }

            @Override
            public void onTimeout() {
                callback.onClose();
            }
        });

        // A ComponentActivity host gets an observer that removes itself and destroys the splash ad
        // on ON_DESTROY.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        splashAd.destroy();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            });
        }
    }

    /**
     * Tag used by the Log.e calls in showVideoAdInternal and returned by getLogTag.
     */
    private static final String logTag = "";
    /**
     * Result callbacks for dialog ads, keyed by callback key plus payload hash. An entry is
     * removed on its first close or result, so each stored callback is logged at most once.
     */
    private static Map<String, LogSink> callbackCache = new HashMap<>();
    /**
     * Activity class names that already have a dialog-cleanup observer. Only the keys are checked.
     */
    private static Map<String, String> activityKeys = new HashMap<>();


    /**
     * Dialog holders reused across calls, keyed by activity class name plus callback key. Entries
     * are disposed and removed when an activity of that class is destroyed.
     */
    private static Map<String, AdLoadCallbackHolder> dialogCache = new HashMap<>();

    public static String getLogTag() {
        return logTag;
    }

    public static Map getActivityKeys() {
        // The getters return the live static maps as raw types, so callers can read and change the
        // shared dialog state.
        return activityKeys;
    }

    public static Map getDialogCache() {
        return dialogCache;
    }

    public static Map getCallbackCache() {
        return callbackCache;
    }

    public static void showAdWithConfig(Activity activity, JsonPayload jsonPayload) {
        // No callback key and no callback: the dialog is not cached and is disposed when it
        // closes.
        showAdWithCallback(activity, null, jsonPayload, null);
    }

    public static void showAdWithCallback(Activity activity, String callbackKey, JsonPayload jsonPayload, LogSink callback) {
        // The mode is read from the payload object, and the payload is sent on as its toString()
        // form.
        showDialogAd(activity, callbackKey, jsonPayload.getMode(), jsonPayload.toString(), callback);
    }





    public static void showDialogAd(Activity activity, String callbackKey, int mode, String jsonPayload, LogSink callback) {
        final AdLoadCallbackHolder dialog;
        // The activity must be non-null. The key joins the class name and the callback key, for
        // example "com.x.MainActivity" + "task" gives "com.x.MainActivitytask". With an empty key
        // the holder is neither looked up nor stored, so each such call gets a new provider.
        String cacheKey = activity.getClass().getName() + callbackKey;
        if (!TextUtils.isEmpty(callbackKey) && dialogCache.containsKey(cacheKey)) {
            dialog = dialogCache.get(cacheKey);
        } else {
            dialog = VelmeTro.newProvider();
        }
        // 缓存Dialog并添加生命周期管理
        if (!TextUtils.isEmpty(callbackKey)) {
            if (!dialogCache.containsKey(cacheKey)) {
                dialogCache.put(cacheKey, dialog);
            }

            final String activityName = activity.getClass().getName();
            // One observer is added per activity class name, not per instance, and only for
            // ComponentActivity hosts. Removing the name on ON_DESTROY lets the next instance
            // register again.
            if (!activityKeys.containsKey(activityName)) {
                if (activity instanceof ComponentActivity) {
                    activityKeys.put(activityName, "");
                    ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                source.getLifecycle().removeObserver(this);
                                activityKeys.remove(activityName);
                                Iterator<Map.Entry<String, AdLoadCallbackHolder>> it = dialogCache.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry<String, AdLoadCallbackHolder> entry = it.next();
                                    // The cleanup matches by prefix, so destroying MainActivity
                                    // also disposes the cached dialogs of MainActivity2, whose
                                    // keys begin with the same text.
                                    if (entry.getKey().startsWith(activityName)) {
                                        entry.getValue().dispose();
                                        it.remove();
                                    }
                                }
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + dialogCache.size();
                            }
                        }
                    });
                }
            }
        }

        // 缓存回调
        final String callbackKeys = callbackKey + jsonPayload.hashCode();
        if (callback != null && !callbackCache.containsKey(callbackKeys)) {
            callbackCache.put(callbackKeys, callback);
        }

        // 加载广告
        dialog.show(activity, mode, jsonPayload, new AdLoadCallbackHolder.AdDialogListener() {
            @Override
            public void onDialogClose() {
                // A close logs an empty string to the stored callback and drops it. A holder
                // without a callback key was never cached, so it is disposed here.
                if (callbackCache.containsKey(callbackKeys)) {
                    callbackCache.get(callbackKeys).log("");
                    callbackCache.remove(callbackKeys);
                }
                if (TextUtils.isEmpty(callbackKey) && dialog != null) {
                    dialog.dispose();
                }
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackKeys;
            }

            @Override
            public void onResult(String dialogTag, String message) {
                // The dialog tag is logged through VelmeTro. The callback then receives the
                // message, with null or empty text replaced by an empty string, and is removed.
                VelmeTro.logEvent(dialogTag);
                if (callbackCache.containsKey(callbackKeys)) {
                    callbackCache.get(callbackKeys).log(TextUtils.isEmpty(message) ? "" : message);
                    callbackCache.remove(callbackKeys);
                }
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackKeys;
            }
        });
    }


    /**
     * Returns the same constant whatever the arguments are.
     */
    public static long trackEvent(String event, boolean flag, float score, int delta) {
        return -3_335_610_238_936_048_507L;
    }
}
