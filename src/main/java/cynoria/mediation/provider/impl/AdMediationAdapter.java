/*
 * Turns ad requests, each described by a DisplayConfig, into calls on the ad manager, a dialog
 * loader or AdDisplayHelper, and relays the callbacks it gets back to the caller's listener. Most
 * load and show methods first check whether the config's activity is gone and, if so, answer the
 * listener at once without loading. The interstitial, reward video and draw paths call themselves
 * again on error while the config reports visible. Full-screen banners can be kept in a
 * per-adapter map keyed by config hash code, and view-based ads are destroyed when a hosting
 * ComponentActivity reaches ON_DESTROY.
 */
package cynoria.mediation.provider.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.home.pager.ad.AdDisplayHelper;
import app.splash.SplashAdManager;

import app.sdk.core.ads.model.AdCacheInfo;
import app.sdk.core.ads.model.AdSlot2;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.VelmeTro;

import app.reward.popup.DisplayConfig;

import app.permission2.StatusListener;

import app.router.AdHelper;
import app.router.AdProvider;
import app.router.AppContext;

import app.ads.sdk.AdSdkFacade;
import app.util6.CacheLoader;
import app.ads.sdk.AdView;
import app.ads.sdk.BannerAd;
import app.ads.sdk.InteractionAd;
import app.ads.sdk.AdLoader;
import app.ads.sdk.NativeAd2;
import app.ads.sdk.RewardAd;
import app.ads.sdk.WebAd;
import app.ads4.AdWrapper;

import app.ads2.ActivityUtils2;

import crypt.Decryptor;

import app.ads6.AdListeners;
import app.ads6.MessageListener;

import app.reward.popup.PopupConfig;

import ad.callback.AdCallbackBase;
import ad.callback.AdEventCallbackBase;

import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * The only mutable state is activeAds, which is read and written by showBanner and by the
 * lifecycle observers it registers; every other method works only from its arguments and static
 * facades.
 */
public class AdMediationAdapter implements AdProvider {
    private final String tag = this.getClass().getSimpleName();
    /**
     * Keys are String.valueOf(config.hashCode()). An entry is added only when isDismissable is set
     * and loadFullScreen returns non-null, and it is removed by value when the owning activity is
     * destroyed.
     */
    private Map<String, BannerAd> activeAds = new HashMap<>();

    @Override
    public String getVersion() {
        // The string is decrypted again on every call and never cached.
        return Decryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getName() {
        return AdHelper.getClassName(this);
    }

    @Override
    public void loadInterstitial(DisplayConfig config, AdListeners.RewardVideoListener listener) {
        // With no live activity, the listener receives the app's isIgnoreAdOnDebug flag as its
        // success value, so the caller's outcome follows that setting rather than any ad result.
        if (config.isActivityGone()) {
            AdListeners.RewardVideoListener l = listener;
            if (l != null) {
                l.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        String adCode = config.getUrlValue();
        String title = Decryptor.decrypt(new byte[]{},
                new byte[]{}) + adCode;
        int msgBoxType = config.getStyle();
        // adObj is the JSON sent to the loader: it holds jsonCfg as a nested object, plus fields
        // that depend on msgBoxType, plus contentObj.
        JSONObject adObj = new JSONObject();
        JSONObject jsonCfg = new JSONObject();
        JSONObject contentObj = null;
        try {
            // The nested config always carries the fixed integer 3, the gravity and the ad code,
            // whatever the style.
            jsonCfg.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), 3);
            jsonCfg.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), config.getGravity());
            jsonCfg.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), adCode);
            adObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), jsonCfg);
            // Style 1 adds a nested object with label, index and hint, and style 2 adds message
            // and footer at the top level. Any other style adds neither.
            if (msgBoxType == 1) {
                JSONObject detailObj = new JSONObject();
                detailObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), config.getLabel());
                detailObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), config.getIndex());
                detailObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), config.getHint());
                adObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), detailObj);
            } else if (msgBoxType == 2) {
                adObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), config.getMessage());
                adObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), config.getFooter());
            }
            contentObj = new JSONObject();
            // The coin balance goes into a formatted string both as a raw count and divided by
            // 10000.0f: for example, 25000 coins gives 2.5. Locale.ENGLISH keeps the decimal
            // separator a dot on every device locale.
            int balance = AppContext.getUserProvider().getCoins();
            contentObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), String.format(Locale.ENGLISH,
                    Decryptor.decrypt(new byte[]{}, new byte[]{}), balance, balance / 10000.0f));
            adObj.put(Decryptor.decrypt(new byte[]{}, new byte[]{}), contentObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new loader is created per call, and both of its callbacks release it, so every request
        // ends with exactly one release whichever way it finishes.
        AdLoader loader = VelmeTro.newLoader();
        loader.requestAd(config.getActivity(), msgBoxType, adObj.toString(), new AdLoader.LoadListener() {
            @Override
            public void onDialogClose() {
                Decryptor.decrypt(new byte[]{},
                        new byte[]{});
                loader.release();
                // Closing the dialog always counts as success, with no transaction id.
                if (listener != null) {
                    listener.onResponse(true, null);
                }
            }

            @Override
            public void onResult(String errMsg) {
                String errorText = Decryptor.decrypt(new byte[]{}, new byte[]{}) + errMsg + Decryptor.decrypt(new byte[]{}, new byte[]{});
                loader.release();
                // A load result ends the flow with the debug flag, not with false.
                if (listener != null) {
                    listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
                }
            }
        });
    }

    @Override
    public void showInterstitial(DisplayConfig config, AdListeners.RewardVideoListener listener) {
        if (config.isActivityGone()) {
            if (listener != null) {
                listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        String adCode = config.getUrlValue();
        InteractionAd advertisement = null;
        String taskLabel = Decryptor.decrypt(new byte[]{}, new byte[]{}) + adCode;
        // The slot size is fixed at 1080 by 1920. isAnimated selects vertical video orientation,
        // otherwise horizontal.
        AdSlot2 advertisementSpec = new AdSlot2.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(VelmeTro.getAppName())
                .orientation(config.isAnimated() ? AdSlot2.VIDEO_ORIENTATION_VERTICAL : AdSlot2.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        // isAutoDismiss picks loadDownloadAd; otherwise loadBanner is used. Both return an
        // InteractionAd, or null when nothing is available.
        if (config.isAutoDismiss()) {
            advertisement = AdSdkFacade.getAdManager().loadDownloadAd(advertisementSpec, config.getActivity());
        } else {
            advertisement = AdSdkFacade.getAdManager().loadBanner(advertisementSpec, config.getActivity());
        }
        if (advertisement == null) {
            Log.e(tag,
                    Decryptor.decrypt(new byte[]{},
                            new byte[]{}));
            if (listener != null) {
                listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        // Each override calls the base callback first and only then forwards to the listener.
        advertisement.show(new AdCallbackBase() {
            @Override
            public void onAdShow(String userId) {
                super.onAdShow(userId);
                if (listener != null) {
                    listener.onVideoShow(userId);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // While the config is visible, an error clears its labels and runs
                // showInterstitial again with the same config and listener, which builds a new
                // slot. The listener hears only when a later attempt closes, or when an error
                // arrives after the config stops being visible.
                if (config.isVisible()) {
                    config.clearLabels();
                    showInterstitial(config, listener);
                } else {
                    if (listener != null) {
                        listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (listener != null) {
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onAdClose(String transactionId) {
                // A close reports success together with the SDK's transaction id.
                super.onAdClose(transactionId);
                if (listener != null) {
                    listener.onResponse(true, transactionId);
                }
            }
        }, config.isEnabled());
    }

    @Override
    public void destroy(DisplayConfig config) {
        // Nothing is released here. With a live activity, the method only calls
        // CacheLoader.preload for the config's code, passing mode 1 when isDimmed is set and 0
        // otherwise.
        if (config.isActivityGone()) {
            Decryptor.decrypt(new byte[]{},
                    new byte[]{});
            return;
        }
        String adCode = config.getUrlValue();
        String tag = Decryptor.decrypt(new byte[]{}, new byte[]{}) + adCode;
        CacheLoader.preload(config.getActivity(), config.getUrlValue(), config.isDimmed() ? 1 : 0);
    }

    @Override
    public void loadFeedAd(DisplayConfig config, AdListeners.AdInteractionListener listener) {
        String adCode = config.getUrlValue();
        String tag = Decryptor.decrypt(new byte[]{},
                new byte[]{}) + adCode;
        Activity activityCtx = config.getActivity();
        ViewGroup adContainer = config.getContainer();
        // A missing container is treated like a gone activity: the listener gets error 404 and
        // nothing is loaded.
        if (config.isActivityGone() || adContainer == null) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{},
                                new byte[]{}));
            }
            return;
        }
        // The feed load receives height, container, the isChecked flag, the x and y offsets and
        // the code. The callback below maps the feed events onto the listener.
        AdDisplayHelper.loadFeedAdInternal(activityCtx, config.getHeight(), adContainer, config.isChecked(), config.getOffsetX(), config.getOffsetY(), config.getUrlValue(), new QfqAdLoader.QfqNativeFeedCallback() {
            @Override
            public void onAdError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            // The no-argument show event is ignored; only the typed overload below is forwarded.
            @Override
            public void onAdShow() {
            }

            @Override
            public void onDislike() {
                if (listener != null) {
                    listener.onDislike();
                }
            }

            @Override
            public <T> void onAdShow(T ad) {
                if (listener != null) {
                    // The cast requires the delivered ad to be a TTFeedAd, and any other type
                    // throws ClassCastException. The listener gets the interaction type and button
                    // text first, then the raw ad object.
                    TTNativeAd nativeAd = (TTFeedAd) ad;
                    listener.onAdShow(nativeAd.getInteractionType(), nativeAd.getButtonText());
                    listener.onAdShow(ad);
                }
            }
        });
    }

    @Override
    public void loadBanner(DisplayConfig config, AdListeners.BannerAdListener listener) {
        ViewGroup contentView = config.getContainer();
        if (config.isActivityGone() || contentView == null) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The CPU ad is loaded into the container using the config's name and timeout. Only its
        // errors and show events reach the listener.
        AdDisplayHelper.loadCpuAd(config.getActivity(), contentView, config.getName(), config.getTimeout(), new QfqAdLoader.QfqCpuAdCallback() {
            @Override
            public void onAdError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        // bindView has an empty body in this class, so this call does nothing unless a subclass
        // overrides it.
        bindView(config.getContainer());
    }

    @Override
    public void loadSplash(DisplayConfig config, AdListeners.RewardVideoListener listener) {
        if (config.isActivityGone()) {
            if (listener != null) {
                listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        String adCode = config.getUrlValue();
        String subtitle = config.getTitle();
        String logText = Decryptor.decrypt(new byte[]{},
                new byte[]{}) + adCode;
        // The draw ad is created from the activity, the code and the config title; null means none
        // could be created.
        WebAd splash = AdSdkFacade.getAdManager().createDrawAd(config.getActivity(), adCode, subtitle);
        if (splash == null) {
            Log.e(tag,
                    Decryptor.decrypt(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        splash.loadAd(new WebAd.Listener() {
            @Override
            public void onAdShow(String id) {
                if (listener != null) {
                    listener.onVideoShow(id);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Unlike most paths here, a splash error reports a plain false instead of the
                // debug flag.
                if (listener != null) {
                    listener.onResponse(false, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onAdClose(AdCacheInfo info) {
                String closeInfo = Decryptor.decrypt(new byte[]{}, new byte[]{})
                        + QfqStringUtil.toJson(info);
                if (listener != null) {
                    // The id passed on is the real shown code id from AdCacheInfo, not a
                    // transaction id.
                    listener.onResponse(true, info.getRealShowAdCodeId());
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }
        }, config.isEnabled());
    }

    @Override
    public void showSplash(Activity ctx, String text, PopupConfig cfg, MessageListener respCb) {
        // There is no DisplayConfig on this path, so the activity is checked directly: null,
        // finishing or destroyed ends the call with an empty message.
        if (ctx == null || ctx.isFinishing() || ctx.isDestroyed()) {
            Decryptor.decrypt(new byte[]{}, new byte[]{});
            if (respCb != null) {
                respCb.onMessage("");
            }
            return;
        }
        // The dialog type comes from cfg.getType(), and the whole config is passed along as its
        // toString() text. Each dialog result is forwarded unchanged.
        AdDisplayHelper.showDialogAd(ctx, text, cfg.getType(), cfg.toString(), cb -> {
            if (respCb != null) {
                respCb.onMessage(cb);
            }
        });
    }

    @Override
    public void loadRewardVideo(DisplayConfig config, AdListeners.RewardVideoListener listener) {
        if (config.isActivityGone()) {
            if (listener != null) {
                listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        String adCode = config.getUrlValue();
        String label = Decryptor.decrypt(new byte[]{},
                new byte[]{}) + adCode;
        // This slot is built the same way as in showInterstitial: fixed 1080 by 1920, with
        // orientation from isAnimated.
        AdSlot2 spec = new AdSlot2.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(VelmeTro.getAppName())
                .orientation(config.isAnimated() ? AdSlot2.VIDEO_ORIENTATION_VERTICAL : AdSlot2.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        RewardAd ad;
        // isAutoDismiss selects loadVideoForPlay; otherwise loadVideoAd is used.
        if (config.isAutoDismiss()) {
            ad = AdSdkFacade.getAdManager().loadVideoForPlay(spec, config.getActivity());
        } else {
            ad = AdSdkFacade.getAdManager().loadVideoAd(spec, config.getActivity());
        }
        if (ad == null) {
            Decryptor.decrypt(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
            }
            return;
        }
        ad.show(new AdEventCallbackBase() {
            @Override
            public void onAdShow(String userId) {
                super.onAdShow(userId);
                if (listener != null) {
                    listener.onVideoShow(userId);
                }
            }

            @Override
            public void onRewardVerify() {
                super.onRewardVerify();
                if (listener != null) {
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The retry here resets labels through setLabels(null, null), not clearLabels,
                // then reloads with the same listener for as long as the config stays visible.
                if (config.isVisible()) {
                    // Try again
                    config.setLabels(null, null);
                    loadRewardVideo(config, listener);
                } else {
                    if (listener != null) {
                        listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (listener != null) {
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onAdClose(String transactionId) {
                super.onAdClose(transactionId);
                if (listener != null) {
                    listener.onResponse(true, transactionId);
                }
            }

            // A status event ends the flow with the debug flag as the result.
            @Override
            public void onStatus(int code, String message) {
                super.onStatus(code, message);
                if (listener != null) {
                    listener.onResponse(AppContext.getInstance().isIgnoreAdOnDebug(), null);
                }
            }
        }, config.isEnabled());
    }

    @Override
    public void initSdk(Context appContext, String configJson, AdListeners.StatusCallback statusCb) {
        // The bridge that forwards report and status events is registered only when a callback is
        // given. Splash startup still runs without one.
        if (statusCb != null) {
            SplashAdManager.getInstance().addListener(new StatusListener() {
                @Override
                public void report(String id, String content, String type) {
                    statusCb.onResult(id, content, type);
                }

                @Override
                public void setStatus(int code) {
                    statusCb.onStatusChange(code);
                }
            });
        }
        // The listener is added before startSplash, so it is already in place when startup begins
        // reporting.
        SplashAdManager.startSplash(appContext, configJson);
    }

    @Override
    public void loadNative(DisplayConfig config, AdListeners.AdListener2 listener) {
        // The failure order here is onError, then onFinish(false), then onResponse(false, null);
        // the error callback below keeps the same order.
        if (config.isActivityGone()) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{}, new byte[]{}));
                listener.onFinish(false);
                listener.onResponse(false, null);
            }
            return;
        }
        // The interaction ad is fetched with the config's duration, code and fullscreen flag.
        AdDisplayHelper.fetchInteractionAd(config.getActivity(), config.getDuration(), config.getUrlValue(), config.isFullscreen(), new NativeAd2.Listener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                    listener.onFinish(false);
                    listener.onResponse(false, null);
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onFinish(true);
                    listener.onResponse(true, null);
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
    }

    @Override
    public void showNative(DisplayConfig config, AdListeners.AdListener2 listener) {
        // Failures here report onResponse before onFinish, the reverse of the order used in
        // loadNative.
        if (config.isActivityGone()) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{},
                                new byte[]{}));
                listener.onResponse(false, null);
                listener.onFinish(false);
            }
            return;
        }
        String adCode = config.getUrlValue();
        String logMessage = Decryptor.decrypt(new byte[]{}, new byte[]{}) + adCode;
        // No orientation is set on this slot, unlike the interstitial and reward slots.
        AdSlot2 slot = new AdSlot2.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(VelmeTro.getAppName())
                .build();
        AdWrapper ad = AdSdkFacade.getAdManager().loadCustomAd(slot, config.getActivity());
        if (ad == null) {
            Decryptor.decrypt(new byte[]{},
                    new byte[]{});
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{},
                                new byte[]{}));
                listener.onResponse(false, null);
                listener.onFinish(false);
            }
            return;
        }
        ad.show(new AdWrapper.AdEventListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                    listener.onResponse(false, null);
                    listener.onFinish(false);
                }
            }

            @Override
            public void onAdClose(String transactionId) {
                // A close reports success with the transaction id first, then marks the flow
                // finished.
                if (listener != null) {
                    listener.onResponse(true, transactionId);
                    listener.onFinish(true);
                }
            }

            @Override
            public void onAdShow(String transactionId) {
                String shownText = Decryptor.decrypt(new byte[]{}, new byte[]{})
                        + adCode;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onSkip() {
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
    }

    @Override
    public void loadDraw(DisplayConfig config, AdListeners.RewardVideoListener listener) {
        // hasSecondaryText takes priority over isLarge. If both are true the splash path runs, and
        // if neither is true the reward video path runs.
        if (config.hasSecondaryText()) {
            loadSplash(config, listener);
        } else if (config.isLarge()) {
            showInterstitial(config, listener);
        } else {
            loadRewardVideo(config, listener);
        }
    }

    @Override
    public void showDraw(DisplayConfig config, AdListeners.BannerAdListener listener) {
        Activity context = config.getActivity();
        String mainId = config.getUrlValue();
        ViewGroup container = config.getContainer();
        if (config.isActivityGone() || container == null) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{},
                                new byte[]{}));
            }
            return;
        }
        // An empty or null code falls back to the activity's simple class name, so a config with
        // no code shown in MainActivity uses MainActivity as the code.
        String slotId = TextUtils.isEmpty(mainId) ? context.getClass().getSimpleName() : mainId;
        String logTag = Decryptor.decrypt(new byte[]{}, new byte[]{}) + slotId;
        // The accepted width is the screen width minus dp2px(context, 76), with height 0. If the
        // screen width is 1080 and dp2px returns 228, the width is 852.
        int targetWidth = ActivityUtils2.getScreenWidth(context) - ActivityUtils2.dp2px(context, 76.0F);
        AdSlot2 spec = new AdSlot2.Builder()
                .adCode(slotId)
                .adViewAcceptedSize(targetWidth, 0)
                .userId(VelmeTro.getAppName())
                .build();
        AdView view = null;
        // isAutoDismiss selects loadInterstitial; otherwise loadSplash is used. Both return an
        // AdView.
        if (config.isAutoDismiss()) {
            view = AdSdkFacade.getAdManager().loadInterstitial(spec, context);
        } else {
            view = AdSdkFacade.getAdManager().loadSplash(spec, context);
        }
        // A null view reports error 404 once, with no retry; retries happen only through the show
        // callback.
        if (view == null) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            view.show(container, new AdView.AdListener2() {
                @Override
                public void onError(int code, String message) {
                    // While the config is visible, an error clears its labels and calls showDraw
                    // again, which loads a new view into the same container.
                    if (config.isVisible()) {
                        config.clearLabels();
                        showDraw(config, listener);
                    } else {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                }

                @Override
                public void onAdClicked() {
                    // With isChecked set, a click empties the container before the listener hears
                    // about it.
                    if (config.isChecked()) {
                        container.removeAllViews();
                    }
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            }, config.isEnabled());
            bindView(config.getContainer());
            // Only a ComponentActivity exposes a Lifecycle, so for any other Activity the view is
            // never destroyed by this method.
            if (context instanceof ComponentActivity) {
                // view is assigned in more than one place and so is not effectively final; this
                // copy is what lets the anonymous observer capture it.
                AdView sessionRef = view;
                ((ComponentActivity) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // The observer removes itself before destroying the view, so the
                            // destroy runs once per registration.
                            source.getLifecycle().removeObserver(this);
                            sessionRef.destroy();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showBanner(DisplayConfig config, AdListeners.FullScreenAdListener listener) {
        ViewGroup container = config.getContainer();
        if (config.isActivityGone() || container == null) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tag = Decryptor.decrypt(new byte[]{},
                new byte[]{}) + config.getUrlValue();
        // The banner takes the full screen width, with height 0.
        AdSlot2 slot = new AdSlot2.Builder()
                .adCode(config.getUrlValue())
                .adViewAcceptedSize(ActivityUtils2.getScreenWidth(config.getActivity()), 0)
                .userId(VelmeTro.getAppName())
                .build();
        BannerAd ad = null;
        boolean isNew = true;
        // Only dismissable configs go through the activeAds map. Any other config loads a fresh ad
        // on each call and is never stored.
        if (config.isDismissable()) {
            // Banners are cached per config instance so a repeated call reuses the same ad
            String key = String.valueOf(config.hashCode());
            // Because the key is the hash code, two configs with the same hash share an entry. On
            // a hit, the stored ad's destroy() is called, the same object is shown again, and
            // isNew becomes false.
            if (activeAds.containsKey(key)) {
                ad = activeAds.get(key);
                ad.destroy();
                isNew = false;
            } else {
                ad = AdSdkFacade.getAdManager().loadFullScreen(slot, config.getActivity());
                // Only non-null ads are stored, so a failed load leaves the map unchanged and the
                // next call tries loadFullScreen again.
                if (ad != null) {
                    activeAds.put(key, ad);
                }
            }
        } else {
            ad = AdSdkFacade.getAdManager().loadFullScreen(slot, config.getActivity());
        }
        if (ad == null) {
            if (listener != null) {
                listener.onError(404,
                        Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ad.show(config.getContainer(), new BannerAd.LoadCallback() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            public void onAdComplete() {
                if (listener != null) {
                    listener.onAdComplete();
                }
                // With isBlur set, completion also empties the container. A close, by contrast,
                // always empties it.
                if (config.isBlur()) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
                container.removeAllViews();
            }
        });
        BannerAd session = ad;
        // The observer is added only on the first show of an ad, so a reused map entry keeps the
        // single observer from its first call.
        if (isNew && config.getActivity() instanceof ComponentActivity) {
            ((ComponentActivity) config.getActivity()).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        if (session != null) {
                            session.destroy();
                        }
                        // Removal goes by value through the map's values view, which drops one
                        // entry that maps to this ad, whatever its key.
                        activeAds.values().remove(session);
                        Decryptor.decrypt(new byte[]{},
                                new byte[]{});
                        String sizeText = Decryptor.decrypt(new byte[]{},
                                new byte[]{})
                                + activeAds.size();
                    }
                }
            });
        }
        bindView(config.getContainer());
    }

    @Override
    public void bindView(View container) {
    }
}
