/*
 * Gives H5 pages native functions through @JavascriptInterface methods, all resolved through a
 * weakly held AdHost that supplies the Activity and receives page config, video requests, ad
 * results and captcha results. Ad requests go from showVideoAdWithType through dispatchAdAction on
 * the UI thread to showAd or loadAd. Each of those retries once with a second loader on error. The
 * host hears onAdResult when an ad closes, or onAdUnavailable when the last attempt yields
 * nothing. Refresh and install callbacks reach the WebView through a hosting WebBrowserActivity or
 * through the host when it is a WebBrowserFragment. stopPullToRefresh only resets a fragment's
 * refresh control after setWebFragment has been called.
 */
package ad.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdInfo;
import app.sdk.core.ads.model.AdSlot2;
import app.sdk.core.ads.model.AdEventBuilder;
import app.announcement.pack.RewardPopActivity;
import ads.dialog.CaptchaDialog;
import ads.dialog.InterstitialAdActivity;
import ad.popwindow.WebBrowserActivity;
import com.example.sdk.module.ui.web.WebBrowserFragment;

import org.json.JSONException;
import org.json.JSONObject;

import host.AdHost;

import codec.StringDecoder;

import app.window.ScreenHelper;

import app.ads.VelmeTro;
import app.ads.EventReporter;

import ui.loading.BaseOverlay;
import ui.loading.ProgressOverlay;
import ui.loading.TipOverlay;

import app.ads2.AesCipher;
import app.ads2.ApkInstaller;
import app.ads2.RouteLauncher;
import app.ads2.ToastUtils2;

import ads.sdk.AdManager2;

import AdEventBus.AdStatusCallback;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.InteractionAd;
import app.ads.sdk.NativeAd2;
import app.ads.sdk.RewardAd;

/**
 * JS 桥接层：H5 页面通过 @JavascriptInterface 调用的原生能力，包括页面通知、广告触发、页面配置、弹窗、埋点等。
 * 广告/页面结果通过 Host 回调回写到页面。
 */
public class AdJsBridge {

    /**
     * Host 引用：广告结果、页面配置、视频请求等通过它回调
     */
    private WeakReference<AdHost> hostRef;

    /**
     * 停止下拉刷新时使用的 Fragment 引用
     */
    private WeakReference<WebBrowserFragment> webFragmentRef;

    /**
     * hostRef is set only here and never reassigned, so the hostRef != null checks below test the
     * WeakReference object, not whether the host itself is still reachable.
     */
    public AdJsBridge(AdHost adHost) {
        this.hostRef = new WeakReference<>(adHost);
    }

    /**
     * 把页面配置交给 Host 处理
     */
    @JavascriptInterface
    public void setupWebPageConfig(String json) {
        // The JSON string is passed on unparsed; interpreting it is left to the host.
        if (hostRef != null) hostRef.get().onPageConfig(json);
    }

    /**
     * 根据 type 路由到不同页面/能力
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url) {
        // The two-argument form passes a null moduleId; VelmeTro decides what each type opens,
        // using the host's current Activity as context.
        VelmeTro.showInterstitial(type, url, null, getActivity2());
    }

    /**
     * 同上，但多带一个 moduleId
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String moduleId) {
        // Same routing, with the page-supplied moduleId forwarded as the third argument.
        VelmeTro.showInterstitial(type, url, moduleId, getActivity2());
    }

    /**
     * 通用埋点接口：jsonStr 为空时使用默认参数，仅在 ft 开关打开时上报
     */
    @JavascriptInterface
    public void track(String event, String jsonStr) {
        // A null or empty jsonStr is replaced by a decoded default before parsing, so the
        // JSONObject below is built from that default instead.
        if (TextUtils.isEmpty(jsonStr)) jsonStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The ft switch is read on every call, so tracking follows the current AdManager2
            // state; any Throwable from parsing or reporting is swallowed and the JS caller sees
            // no exception.
            if (AdManager2.getInstance().isFtAllowed())
                EventReporter.trackCustomEvent(event, new JSONObject(jsonStr));
        } catch (Throwable ignored) {
        }
    }

    /**
     * 严格埋点：params 为 JSON 字符串，不做空处理
     */
    @JavascriptInterface
    public void trackStrict(String event, String params) {
        try {
            // Unlike track there is no ft check and no default, so a null or malformed params
            // makes the JSONObject constructor throw and the event is dropped silently.
            EventReporter.trackCustomEvent(event, new JSONObject(params));
        } catch (Exception ignored) {
        }
    }

    /**
     * 通过路由打开不同类型的弹窗
     */
    @JavascriptInterface
    public void openDialogWithType(int type, String title, String message) {
        // Arguments are passed as title, Activity, message, the order RouteLauncher.dispatchByType
        // takes.
        RouteLauncher.dispatchByType(type, title, getActivity2(), message);
    }

    /**
     * 打开弹窗页 AnnouncementActivity
     */
    @JavascriptInterface
    public void openExpPopDialog(String url, String jsonStr) {
        try {
            // jsonStr must be a JSON object string; a parse failure or any exception while
            // starting the Activity ends the call with no popup and nothing reported back.
            JSONObject jsonObject = new JSONObject(jsonStr);
            AdInfo msg = new AdInfo();
            // AdInfo fills itself from the JSON, then fromUrl records the page URL that asked for
            // the popup.
            msg.jsonToObject(jsonObject);
            msg.fromUrl = url;
            Intent in = new Intent();
            // The AdInfo travels as an Intent extra under a decoded key, so RewardPopActivity has
            // to read it back under that same key.
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            in.setClass(getActivity2(), RewardPopActivity.class);
            getActivity2().startActivity(in);
        } catch (Exception e) {
        }
    }

    /**
     * 打开互动广告：根据 jsonStr 中的开关决定打开 InterstitialAdActivity，
     * 还是在 UI 线程加载原生广告（失败时换备用链路再试一次）。jsonStr 为空或解析失败时打开 Activity。
     */
    @JavascriptInterface
    public void openInteractionDialog(String adCode, final int interactionType, final String jsonStr) {
        // These defaults hold when jsonStr is empty or fails to parse: empty layout strings and
        // isVertical true, which selects the InterstitialAdActivity path.
        String layoutStyle = "";
        String layoutExtra = "";
        boolean isVertical = true;
        if (!ApkInstaller.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                layoutStyle = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutExtra = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optBoolean gives false for a missing key, so a JSON object without that key
                // selects the native ad path, while an empty jsonStr keeps isVertical true and
                // opens the Activity.
                isVertical = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isVertical) {
            Intent in = new Intent();
            // The four extras use decoded keys; interactionType and adCode come straight from JS,
            // and the layout values are the parsed strings or the empty defaults.
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), interactionType);
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), layoutStyle);
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), layoutExtra);
            in.setClass(getActivity2(), InterstitialAdActivity.class);
            getActivity2().startActivity(in);
        } else {
            // JavascriptInterface calls arrive on a WebView background thread, so loading and
            // showing the native ad is moved onto the UI thread.
            getActivity2().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The slot is final so that the first listener's error handler can reuse it
                    // for the fallback request.
                    final AdSlot2 adSlot = new AdSlot2.Builder()
                            .adCode(adCode)
                            .interactionType(interactionType)
                            .build();

                    // A null from loadExpress ends the call without telling the host or the page.
                    NativeAd2 nativeAd = AdSdkFacade.getAdManager().loadExpress(adSlot, getActivity2());
                    if (nativeAd == null) return;

                    // Only onError acts in this listener; show, click and dismiss events are
                    // ignored, so this path reports nothing back.
                    nativeAd.show(new NativeAd2.Listener() {

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Native 广告失败时，走 alt（备用）链路：换一个 loadNativeAlt 试一次。
                            NativeAd2 nativeAd1 = AdSdkFacade.getAdManager().loadFeed(adSlot, getActivity2());
                            // The fallback's listener ignores every event, so a second failure or
                            // a successful show both end here without any result.
                            if (nativeAd1 == null) return;

                            nativeAd1.show(new NativeAd2.Listener() {
                                @Override
                                public void onAdShow() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onError(int code, String message) {
                                }

                                @Override
                                public void onDismiss() {
                                }
                            });
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
            });
        }
    }

    /**
     * 把视频拉取请求交给 Host
     */
    @JavascriptInterface
    public void pullVideoWithDialog(int mode, String url) {
        // mode and url go to the host unchanged.
        if (hostRef != null) hostRef.get().onVideoRequest(mode, url);
    }

    /**
     * 根据 type 展示 toast 或浮层：type=1 Toast；type=2/3 浮层
     */
    @JavascriptInterface
    public void showToastWithType(int type, String msg) {
        // Types other than 1, 2 and 3 match no case and do nothing.
        switch (type) {
            case 1:
                // String concatenation turns a null msg into the text null instead of passing null
                // to the toast.
                ToastUtils2.showText(getActivity2(), "" + msg);
                break;
            case 2:
            case 3:
                // The overlay is attached to the Activity's content view; if that view is not
                // found the call returns with nothing shown.
                ViewGroup rootLayout = getActivity2().getWindow().getDecorView().findViewById(android.R.id.content);
                if (rootLayout == null) return;
                // A new ProgressOverlay is created for each call, and types 2 and 3 differ only in
                // the value passed to show.
                BaseOverlay progressOverlay = new ProgressOverlay();
                progressOverlay.attach(rootLayout);
                progressOverlay.show(type);
                break;
        }
    }

    /**
     * enable 为 false 时，重新加载 Activity / Fragment 中的 WebView
     */
    @JavascriptInterface
    public void pullToRefreshNative(boolean enable) {
        // Only enable == false reloads; true returns at once without touching any WebView.
        if (enable) return;
        // The Activity check and the fragment check below are independent; when both match, both
        // WebViews are reloaded.
        if (getActivity2() != null && getActivity2() instanceof WebBrowserActivity) {
            final WebBrowserActivity webBrowserActivity = (WebBrowserActivity) getActivity2();
            if (webBrowserActivity.getWebView() != null) {
                // post queues the reload on the WebView's UI thread, because this method runs on
                // the bridge thread and WebView methods must run on the UI thread.
                webBrowserActivity.getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        webBrowserActivity.getWebView().reload();
                    }
                });
            }
        }
        if (findWebFragment() != null && findWebFragment().getWebView() != null) {
            findWebFragment().getWebView().post(new Runnable() {
                @Override
                public void run() {
                    // findWebFragment is called again when the Runnable runs, so it reads the host
                    // at that moment rather than a captured value.
                    findWebFragment().getWebView().reload();
                }
            });
        }
    }

    /**
     * 停止刷新，把 Activity / Fragment 中的刷新控件复位
     */
    @JavascriptInterface
    public void stopPullToRefresh() {
        // instanceof is false for null, so no separate null check is needed before the cast.
        if (getActivity2() instanceof WebBrowserActivity) {
            final WebBrowserActivity webBrowserActivity = (WebBrowserActivity) getActivity2();
            if (webBrowserActivity.getSwipeRefreshLayout() != null)
                webBrowserActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webBrowserActivity.getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
        }
        // This branch uses webFragmentRef from setWebFragment, not the host lookup that
        // pullToRefreshNative uses; without that call the fragment's refresh control is left as it
        // is.
        if (webFragmentRef != null && webFragmentRef.get() != null) {
            getActivity2().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fragment is read from the weak reference again on the UI thread, after
                    // the earlier non-null check on the bridge thread.
                    final WebBrowserFragment fragment = webFragmentRef.get();
                    if (fragment.getSwipeRefreshLayout() != null)
                        fragment.getSwipeRefreshLayout().setRefreshing(false);
                }
            });
        }
    }

    /**
     * 原生 Loading 浮层显示
     */
    @JavascriptInterface
    public void showLoading(String a, String b) {
        // The first argument becomes the tip text on the shared TipOverlay instance for the host
        // Activity.
        TipOverlay.getInstance().showTip(getActivity2(), a);
    }

    /**
     * 隐藏原生 Loading 浮层
     */
    @JavascriptInterface
    public void hideLoading() {
        // Dismisses the tip TipOverlay holds for the host's current Activity, the same lookup
        // showLoading uses.
        TipOverlay.getInstance().dismissOnActivity(getActivity2());
    }

    /**
     * 返回 ft 开关（1/0）
     */
    @JavascriptInterface
    public int getFt() {
        // The switch is returned as 1 or 0 so the page receives a plain number.
        return AdManager2.getInstance().isFtAllowed() ? 1 : 0;
    }

    /**
     * 返回 aft 开关（1/0）
     */
    @JavascriptInterface
    public int getAft() {
        return AdManager2.getInstance().isAftAllowed() ? 1 : 0;
    }

    /**
     * 触发视频广告；不可用时直接回调空结果
     */
    @JavascriptInterface
    public void showVideoAdWithType(int type, String arg1, String arg2) {
        // When ApkInstaller.isAvailable is false the host gets onAdResult with both ids null, the
        // callback a closed ad uses, rather than onAdUnavailable.
        if (!ApkInstaller.isAvailable()) {
            if (hostRef != null) hostRef.get().onAdResult(null, null);
            return;
        }
        // Types other than 4 and 5 pass this point but match nothing in dispatchAdAction.
        dispatchAdAction(type, arg1, arg2);
    }

    /**
     * 返回状态栏高度
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        // In immersive mode the height is measured from the window; otherwise ScreenHelper reads
        // it from the status bar resource.
        if (ScreenHelper.getInstance().isImmersive(getActivity2().getWindow())) {
            return ScreenHelper.getInstance().getStatusBarHeight(getActivity2().getWindow());
        } else {
            return ScreenHelper.getInstance().getStatusBarHeightRes(getActivity2().getWindow());
        }
    }

    /**
     * 上报后触发安装，结果通过 loadUrl 回传给页面
     */
    @JavascriptInterface
    public void reinstallApk(String apkUrl, final String name, String pkgName) {
        // pkgName is parsed as the report's JSON params, and installedType -1 makes reportAction
        // leave the return value empty.
        reportAction(pkgName, StringDecoder.decode(new byte[]{}, new byte[]{}), apkUrl, -1);
        // The target is chosen once: the host Activity if it is a WebBrowserActivity, otherwise
        // the Activity of the fragment host.
        final boolean isWebActivity = getActivity2() instanceof WebBrowserActivity;
        ApkInstaller.install(isWebActivity ? getActivity2() : findWebFragment().getActivity(), apkUrl, new AdStatusCallback() {
            @Override
            public void onResult(int status) {
                // The callback reuses that choice and loads a decoded script string built from
                // name and status into the matching WebView, which is how the page learns the
                // install status.
                if (isWebActivity) {
                    ((WebBrowserActivity) getActivity2()).getWebView().loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    findWebFragment().getWebView().loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 参数交由 Native 处理后返回
     */
    @JavascriptInterface
    public String formatParams(String jsonString) {
        // The page receives whatever AesCipher.encrypt returns for the JSON string.
        return AesCipher.encrypt(jsonString);
    }

    /**
     * Identical to formatParams; both names lead to one AesCipher.encrypt call.
     */
    @JavascriptInterface
    public String formatParams2(String jsonString) {
        return AesCipher.encrypt(jsonString);
    }

    /**
     * 获取 Sensors 的用户标识
     */
    @JavascriptInterface
    public String getDistinctId() {
        // Reads the distinct id from the Sensors Analytics SDK's shared instance.
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    /**
     * 是否需要弹窗确认
     */
    @JavascriptInterface
    public boolean isAdPopConfirm() {
        // The answer is taken from RouteLauncher at call time, so the page sees the current
        // setting.
        return RouteLauncher.isAdPopConfirm();
    }

    /**
     * 通知 Host 页面已就绪
     */
    @JavascriptInterface
    public void onQfqReady() {
        // The page calls this when it is ready; what follows is left to the host.
        if (hostRef != null) hostRef.get().onQfqReady();
    }

    /**
     * 拉起验证码弹窗，并把验证结果回传给 Host
     */
    @JavascriptInterface
    public void openCaptchaDialog() {
        // The lambda forwards the dialog's result to notifyCaptchaResult, which also checks that
        // the host is still reachable.
        CaptchaDialog.launchDefault(getActivity2(), (result, msg) -> notifyCaptchaResult(result, msg));
    }

    /**
     * 通知 native 关闭弹窗
     */
    @JavascriptInterface
    public void closeDialog(String extra) {
        // This method only forwards extra to RouteLauncher.reportPageEvent.
        RouteLauncher.reportPageEvent(extra);
    }

    /**
     * stopPullToRefresh reaches a fragment only after this call; each call replaces the previous
     * weak reference.
     */
    public void setWebFragment(WebBrowserFragment fragment) {
        this.webFragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 上报一次调用记录：params 为 JSON 字符串，installedType 小于 0 时不带返回值
     */
    public void reportAction(String params, String eventCode, String url, int installedType) {
        // params must be a JSON object string; a parse error or any failure while building or
        // sending the report is printed, and the event is dropped.
        try {
            JSONObject urlParams = new JSONObject(params);

            // optString never returns null, so each ternary yields the optString result, and each
            // key is decoded twice. installedType selects the return value: negative gives empty,
            // zero one decoded string, positive another; reinstallApk passes -1.
            AdEventBuilder.create()
                    .actionId(urlParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : urlParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .taskId(urlParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : urlParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .code(urlParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : urlParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .className(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .methodName(eventCode)
                    .paramValue(url)
                    .returnValue(installedType >= 0 ? (installedType > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : "")
                    .report();
        } catch (JSONException e) {
            // JSONException is printed here; the general catch below covers failures in the
            // builder or in report.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------- 私有：广告相关的核心分发逻辑 -------------------

    /**
     * dispatchAdAction：在 UI 线程分发，type 4 -> showAd，type 5 -> loadAd
     */
    private void dispatchAdAction(final int type, final String arg1, final String arg2) {
        // A null Activity drops the request without telling the host.
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == 4) {
                        showAd(arg1, arg2);
                    } else if (type == 5) {
                        loadAd(arg1, arg2);
                    }
                }
            });
        }
    }

    /**
     * showAd(adCode, jsonStr)
     * 作用：加载激励广告，失败时改走备用链路
     */
    private void showAd(final String adCode, String jsonStr) {
        // actionId and taskId stay empty when jsonStr is empty or invalid, and the slot is still
        // built and requested with them.
        String actionId = "", taskId = "";
        if (!ApkInstaller.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                actionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The slot asks for a 1080 by 1920 view and carries the user model id from AdManager2 plus
        // the page's action and task ids.
        final AdSlot2 adSlot = new AdSlot2.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager2.getInstance().getUserModelId())
                .actionId(actionId)
                .taskId(taskId)
                .build();

        // A null from loadVideoForPlay reports onAdUnavailable at once; the fallback loader is
        // tried only from onError.
        RewardAd rewardAd = AdSdkFacade.getAdManager().loadVideoForPlay(adSlot, getActivity2());
        if (rewardAd == null) {
            if (hostRef != null) hostRef.get().onAdUnavailable();
            return;
        }

        rewardAd.show(new RewardAd.Callback2() {
            // adId belongs to this anonymous callback, so each show call has its own: set in
            // onAdShow and read in onAdClose.
            public String adId = null;

            @Override
            public void onAdShow(String uniqueId) {
                // 记录展示时的 id，关闭时一并回传给 Host
                this.adId = uniqueId;
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onStatus(int reason, String msg) {
            }

            @Override
            public void onError(int reason, String msg) {
                // 失败时改走备用链路
                showRewardAdRequest(adSlot);
            }

            @Override
            public void onAdClose(final String uniqueId) {
                // The host gets the id passed at close together with the one stored at show; if
                // close comes without a show, the second is null.
                if (hostRef != null) hostRef.get().onAdResult(uniqueId, this.adId);
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onDownloadFinished() {
            }
        });
    }

    /**
     * loadAd(adCode, jsonStr)
     * 作用：加载互动广告，失败时改用 loadInteractionAd
     */
    private void loadAd(final String adCode, String jsonStr) {
        // Parsing and slot building match showAd; only the loader and callback type differ below.
        String actionId = "", taskId = "";
        if (!ApkInstaller.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                actionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AdSlot2 adSlot = new AdSlot2.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager2.getInstance().getUserModelId())
                .actionId(actionId)
                .taskId(taskId)
                .build();

        // A null from loadBanner ends the call silently, unlike showAd; an error after loading
        // goes to loadInteractionAd, which does tell the host when it fails.
        InteractionAd interactionAd = AdSdkFacade.getAdManager().loadBanner(adSlot, getActivity2());
        if (interactionAd == null) return;
        interactionAd.show(new InteractionAd.Callback() {
            public String adId;

            @Override
            public void onAdShow(String uniqueId) {
                adId = uniqueId;
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onError(int reason, String msg) {
                // The fallback reuses the same slot, including the parsed action and task ids.
                loadInteractionAd(adSlot);
            }

            @Override
            public void onAdClose(String uniqueId) {
                // Close and show ids are paired as on the reward path.
                if (hostRef != null) hostRef.get().onAdResult(uniqueId, adId);
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * showRewardAdRequest(adSlot)
     * 作用：用 loadRewardAlt 走备用链路展示激励广告
     */
    private void showRewardAdRequest(AdSlot2 adSlot) {
        // loadVideoAd is the last attempt on the reward path, so a null here or an onError below
        // both end in onAdUnavailable.
        RewardAd rewardAd = AdSdkFacade.getAdManager().loadVideoAd(adSlot, getActivity2());
        if (rewardAd == null) {
            if (hostRef != null) hostRef.get().onAdUnavailable();
            return;
        }
        rewardAd.show(new RewardAd.Callback2() {
            public String adId = null;

            @Override
            public void onAdShow(String uniqueId) {
                this.adId = uniqueId;
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onStatus(int reason, String msg) {
            }

            @Override
            public void onError(int reason, String msg) {
                // 再次失败时通知 Host 广告不可用
                if (hostRef != null) hostRef.get().onAdUnavailable();
            }

            @Override
            public void onAdClose(final String uniqueId) {
                // A successful fallback ends the same way as the first attempt, with onAdResult.
                if (hostRef != null) hostRef.get().onAdResult(uniqueId, adId);
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onDownloadFinished() {
            }
        });
    }

    /**
     * loadInteractionAd(adSlot)
     * 作用：用 InteractionAd 再走一次加载链路
     */
    private void loadInteractionAd(AdSlot2 adSlot) {
        // loadDownloadAd is the last attempt on the interaction path; null and onError both end in
        // onAdUnavailable.
        final InteractionAd interAd = AdSdkFacade.getAdManager().loadDownloadAd(adSlot, getActivity2());
        if (interAd == null) {
            if (hostRef != null) hostRef.get().onAdUnavailable();
            return;
        }
        interAd.show(new InteractionAd.Callback() {
            public String adId = null;

            @Override
            public void onAdShow(String uniqueId) {
                this.adId = uniqueId;
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onError(int reason, String msg) {
                if (hostRef != null) hostRef.get().onAdUnavailable();
            }

            @Override
            public void onAdClose(final String uniqueId) {
                if (hostRef != null) hostRef.get().onAdResult(uniqueId, adId);
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * notifyCaptchaResult：把验证码结果回调给 Host
     *
     * Call-side：openCaptchaDialog(...) 的回调最终调用它
     */
    private void notifyCaptchaResult(boolean rst, String msg) {
        // Both the reference and the host it points to are checked, so a collected host drops the
        // result.
        if (hostRef != null) {
            AdHost adHost = hostRef.get();
            if (adHost != null) adHost.onCaptchaResult(rst, msg);
        }
    }

    /**
     * getActivity2：从 hostRef 中取 Activity
     */
    private Activity getActivity2() {
        // Methods that need an Activity call this each time, so they use whichever Activity the
        // host reports at that moment.
        return hostRef == null ? null : hostRef.get().getActivity();
    }

    /**
     * findWebFragment：Host 是 WebBrowserFragment 时返回它，否则为空
     */
    private WebBrowserFragment findWebFragment() {
        // The host is tested with instanceof, so a host that is not a WebBrowserFragment gives
        // null; reinstallApk relies on this only when the Activity branch is not taken.
        return (hostRef == null || !(hostRef.get() instanceof WebBrowserFragment))
                ? null : (WebBrowserFragment) hostRef.get();
    }

    @JavascriptInterface
    public static String getConfig() {
        // Static and independent of the host, it returns the key VelmeTro has cached.
        return VelmeTro.getCachedKey();
    }
}
