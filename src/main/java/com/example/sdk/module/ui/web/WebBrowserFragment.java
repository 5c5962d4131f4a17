/*
 * Hosts an H5 page in a SwipeWebView, with a toolbar, a loading spinner, pull-to-refresh and an
 * error view, and bridges the page to native code. Saved state or arguments supply a URL and a
 * JSON page configuration. onCreateView then builds the views, registers JavaScript handlers and
 * interfaces, applies the configuration, registers local broadcast receivers and registry
 * callbacks, and loads the page through loadPage, which the urlLoaded flag guards. URLs matching
 * two decoded prefixes load inside the WebView, carrying the last captured Referer header; other
 * URLs go to external apps. File chooser requests open an image picker and are answered in
 * onActivityResult, while the AdHost and PageEventListener callbacks push ad and captcha events
 * back into the page.
 */
package com.example.sdk.module.ui.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.example.sdk.R;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdDisplayConfig;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdTextConfig;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.CallbackInfo;
import app.sdk.core.ads.model.UserProfile;
import app.sdk.core.ads.model.PageChrome;
import app.ads.popup.SwipeWebView;
import app.ads.popup.NetworkErrorView;
import com.example.sdk.module.bridge.share.ShareCallbackHolder;
import ads.dialog.VideoRewardDialog;
import ads.dialog.VideoDialogActivity;

import org.json.JSONObject;

import loading.LoadingDrawable;

import host.AdHost;

import ad.webbridge.AdWebBridge;
import ad.webbridge.AdJsBridge;

import app.bridge2.Callback2;
import app.bridge2.NativeBridge;
import app.bridge2.ScriptInvoker;
import app.bridge2.JsBridge;
import app.bridge2.JsBridgeApi;

import app.ads2.ApiUrls;
import app.ads2.SdkNameUtil;
import app.ads2.DeviceInfoCollector;
import util.BridgeAttacher;
import app.ads2.ToastUtils2;

import app.ads5.MessageSender;
import app.ads5.CallbackRegistry;
import app.ads5.TaskHandler;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.AccountService;

import ads.sdk.AdManager2;

import app.ads.VelmeTro;

import listener.PageEventListener;

import codec.StringCodec;

/**
 * 本 Fragment 中一个 {@link WebView} ，有三种创建方式
 * <li>不携带参数，加载配置中的默认 URL </li>
 * <li>传入一个 URL，加载该 URL </li>
 * <li>传入某页面打开方式的配置，规则见 {@link PageChrome} </li>
 *
 */
@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class WebBrowserFragment extends Fragment implements AdHost, PageEventListener {

    //H5页面地址
    private String url;

    //用来载入H5页面用的WebView
    private SwipeWebView webView;

    //页面配置
    private PageChrome pageConfig;

    //标题
    private TextView titleView;

    //返回按钮
    private ImageView backView;

    //关闭按钮
    private ImageView closeView;

    //刷新按钮
    private ImageView refreshView;
    //下拉刷新
    private SwipeRefreshLayout swipeRefresh;

    //菊花图标
    private ImageView loadingView;

    //工具栏
    private RelativeLayout toolbar;

    //js调用原生Api类
    private JsBridge jsBridge;

    //js调用原生的处理器列表
    private final List<NativeBridge> jsHandlers;

    //Activity
    private Activity hostActivity;

    //webview在page辅助操作类
    private AdJsBridge adHelper;

    // js 调 Android App 类
    private AdWebBridge nativeBridge;

    //file传递给js
    private ValueCallback<Uri> uploadCallback;

    // 5.0 File
    private ValueCallback<Uri[]> filePathCallback;

    //webview是否已经执行过loadurl()
    private boolean urlLoaded;

    /**
     * Request code for the image picker. onActivityResult and handleFileChooserResult act on image
     * results only under this code; code 17 is handled separately.
     */
    private static final int IMAGE_REQUEST_CODE = 10000;

    /**
     * MMKV key for the last non-empty URL. restoreArguments and updateUrlAndConfig write it, and
     * resolveStartUrl reads it back.
     */
    private static final String PREF_KEY_URL = StringCodec.decode(new byte[]{}, new byte[]{});
    //页面刷新计数
    private int loadCount = 0;

    /**
     * Built from a ShareCallbackHolder bound to webView and nativeBridge, registered in
     * registerReceivers and unregistered in onDestroy.
     */
    private ShareCallbackHolder.DownloadReceiver downloadReceiver;

    /**
     * Shares the same ShareCallbackHolder as downloadReceiver and follows the same
     * register-in-onCreateView, unregister-in-onDestroy pairing.
     */
    private ShareCallbackHolder.WxShareResultReceiver wxShareReceiver;

    /**
     * Created lazily the first time the spinner is shown, then reused; toggleLoading starts it on
     * show and stops it on hide.
     */
    private LoadingDrawable loadingDrawable;

    /**
     * Set by shouldInterceptRequest in the smtt client branch, so the platform-client branch only
     * sends it if set elsewhere. In-app navigation adds it as a request header when it is
     * non-empty.
     */
    private String referer;

    /**
     * Stays false until loadOnce sets it. It gates the onPause/onResume forwarding to the WebView
     * and the reloads in reloadIfVisible.
     */
    private boolean webViewActive = false;

    /**
     * Schedules the spinner auto-hide and the delayed ad display. It is created in onCreateView,
     * so toggleLoading relies on its try block if called earlier.
     */
    private TaskHandler mainHandler;

    /**
     * Hex digest of url, used as the CallbackRegistry key. It stays null when url is empty, which
     * makes unregisterListeners skip removal.
     */
    private String resolvedUrl;

    /**
     * Kept so the same listener can be attached again when an activity result with request code 17
     * arrives.
     */
    private CallbackInfo pageListener;

    /**
     * The handler list is final and created here, so handlers added through addJsHandler live as
     * long as the fragment.
     */
    public WebBrowserFragment() {
        // Required empty public constructor
        jsHandlers = new ArrayList<>();
    }

    //监听返回
    private View.OnClickListener createBackListener() {
        // The click body is empty, so the back button performs no action on its own.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
    }

    //监听关闭
    private View.OnClickListener createCloseListener() {
        // Finishing the host activity also ends this fragment and its page.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.finish();
            }
        };
    }

    //监听刷新
    private View.OnClickListener createReloadListener() {
        // Spins the tapped button once with the rotate animation, then reloads the current page.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.qfq_360_anim_rotate);
                view.startAnimation(anim);
                webView.reload();
            }
        };
    }

    //重新加载
    private View.OnClickListener createRetryListener() {
        // Used by the error view's reload button; it reloads the page without animating anything.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        };
    }

    /**
     * Chooses the page to load when there is no page configuration: the URL stored in MMKV if it
     * is non-empty, otherwise the ApiUrls app key followed by a fixed decoded suffix.
     */
    private String resolveStartUrl() {
        String cacheUrl = MMKV.defaultMMKV().decodeString(PREF_KEY_URL);
        if (!SdkNameUtil.isEmpty(cacheUrl)) {
            return cacheUrl;
        } else {
            //默认地址
            return ApiUrls.getAppKey() + StringCodec.decode(new byte[]{}, new byte[]{});
        }
    }

    // 启动图片选择
    private void openImagePicker() {
        // Asks for an image from the external images collection under IMAGE_REQUEST_CODE so the
        // result reaches onActivityResult. If starting the activity throws, the error is swallowed
        // and the stored chooser callback stays unanswered.
        try {
            Intent i = new Intent();
            i.setAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringCodec.decode(new byte[]{}, new byte[]{}));
            startActivityForResult(i, IMAGE_REQUEST_CODE);
        } catch (Exception ignore) {
        }
    }

    /**
     * Restores url and pageConfig here so both are ready before onCreateView applies the
     * configuration and starts loading.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreArguments(savedInstanceState);
    }

    /**
     * Saved state takes priority over the arguments. With no saved state, getArguments must not be
     * null. A non-empty url is persisted to MMKV, and a non-empty config JSON is parsed by Gson
     * into PageChrome; otherwise pageConfig stays null.
     */
    private void restoreArguments(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        String config;
        if (savedInstanceState != null) {
            config = savedInstanceState.getString(StringCodec.decode(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            config = args.getString(StringCodec.decode(new byte[]{}, new byte[]{}));
            url = args.getString(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        if (!SdkNameUtil.isEmpty(url)) {
            MMKV.defaultMMKV().encode(PREF_KEY_URL, url);
        }
        if (!SdkNameUtil.isEmpty(config)) {
            Gson gson = new Gson();
            pageConfig = gson.fromJson(config, PageChrome.class);
        }
    }

    /**
     * Registers two CallbackRegistry entries keyed by the url digest: one with no prefix and one
     * with a decoded prefix. The first loads a URL built from the delivered result and url, and
     * the second loads a fixed decoded URL. Nothing is registered for an empty url, and onDestroy
     * removes both entries through unregisterListeners.
     */
    private void resolveAndLoad() {
        if (!SdkNameUtil.isEmpty(url)) {
            resolvedUrl = DeviceInfoCollector.toHexDigest(url);
            CallbackRegistry.getInstance().addCallback(resolvedUrl, new CallbackRegistry.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(StringCodec.decode(new byte[]{}, new byte[]{}) + result + StringCodec.decode(new byte[]{}, new byte[]{}) + url + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            });
            CallbackRegistry.getInstance().addCallback(StringCodec.decode(new byte[]{}, new byte[]{}) + resolvedUrl, new CallbackRegistry.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    /**
     * When getAdSession returns a session, the page loads at once. In the other branch loading
     * waits for the refresh success callback, and an error leaves the page unloaded.
     */
    private void ensureLoggedIn() {
        if (AdSdkFacade.getAdSession() == null) {
            AdSdkFacade.getAdSession().refresh(new AccountService.AdResultListener() {
                @Override
                public void onSuccess(UserProfile profile, String token) {
                    loadPage();
                }

                @Override
                public void onError(String error) {
                }
            });
        } else {
            loadPage();
        }
    }

    /**
     * Removes the two entries added by resolveAndLoad, using the same conditions under which they
     * were registered.
     */
    private void unregisterListeners() {
        if (resolvedUrl != null && !SdkNameUtil.isEmpty(url)) {
            CallbackRegistry.getInstance().removeByKey(resolvedUrl);
            CallbackRegistry.getInstance().removeByKey(StringCodec.decode(new byte[]{}, new byte[]{}) + resolvedUrl);
        }
    }

    /**
     * Loads at most once until updateUrlAndConfig clears urlLoaded. Without a pageConfig it loads
     * resolveStartUrl's stored or default URL; with one it loads the url field directly.
     */
    private void loadPage() {
        if (urlLoaded) {
            return;
        }
        if (pageConfig == null) {
            webView.loadUrl(resolveStartUrl());
        } else {
            webView.loadUrl(url);
        }
        urlLoaded = true;
    }

    // 依次交给各个 JsHandler 处理，没有处理者时抛出异常
    private void dispatchJsCall(Map map, Callback2 callback) throws Throwable {
        // Handlers are tried in insertion order, and the first one for which ScriptInvoker reports
        // success ends the search. JsBridgeApi, added in initViews, is tried before any handler
        // added later through addJsHandler.
        Iterator<NativeBridge> iterator = jsHandlers.iterator();
        boolean handled = false;
        while (iterator.hasNext()) {
            if (ScriptInvoker.invokeMethod(iterator.next(), map, callback)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            throw new IllegalArgumentException();
        }
    }


    /**
     * Needs hostActivity from onAttach and the bridges created in onCreateView. It looks up the
     * views, wires the JS dispatcher and click listeners, picks a WebViewClient by SDK level,
     * installs the chrome client and finally exposes the JavaScript interfaces.
     */
    private void initViews(View rootView) {
        // 工具栏
        toolbar = (RelativeLayout) rootView.findViewById(R.id.toolbar_rl);

        // 添加浏览器控件
        webView = (SwipeWebView) rootView.findViewById(R.id.tbsWebview);
        // js调用Api
        Activity activity = getActivityRef();
        // The bridge is bound to the attached activity and this webView. The single handler
        // registered below funnels every page call through dispatchJsCall.
        jsBridge = new JsBridge(activity, webView);

        // 注册 JsHandler 实现类
        jsHandlers.add(new JsBridgeApi());

        //供js使用
        jsBridge.registerHandler(StringCodec.decode(new byte[]{}, new byte[]{}), (data, function) -> {
            // Any Throwable from dispatchJsCall, including the one thrown when no handler accepts
            // the call, propagates to the JsBridge handler.
            dispatchJsCall(data, function);
        });

        //返回按钮
        backView = (ImageView) rootView.findViewById(R.id.back_iv);

        //关闭按钮
        closeView = (ImageView) rootView.findViewById(R.id.close_iv);
        // 标题
        titleView = rootView.findViewById(R.id.title_tv);

        //刷新按钮
        refreshView = (ImageView) rootView.findViewById(R.id.refresh_iv);

        // 菊花图标
        loadingView = (ImageView) rootView.findViewById(R.id.loadingIv);

        // 下拉刷新
        swipeRefresh = rootView.findViewById(R.id.swiperefreshlayout);

        // 绑定下拉刷新控件
        webView.setSwipeRefreshLayout(swipeRefresh, false);

        //网络请求加载失败时显示的页面
        webView.errorView = (NetworkErrorView) rootView.findViewById(R.id.netErrorView);

        // The reload button is stored on the error view so the retry listener can be attached to
        // it below.
        webView.errorView.reloadButton = (Button) rootView.findViewById(R.id.reloadPageBtn);

        // Listeners come from factory methods, so each view gets its own listener instance.
        backView.setOnClickListener(createBackListener());
        closeView.setOnClickListener(createCloseListener());
        refreshView.setOnClickListener(createReloadListener());

        //重新加载页面
        webView.errorView.reloadButton.setOnClickListener(createRetryListener());

        // 低版本系统下直接给内部的 WebView 设置系统 WebViewClient
        if (SdkNameUtil.getSdkVersion() <= 25 && SdkNameUtil.isSslSupported()) {
            // On SDK 25 or lower, when isSslSupported holds, this branch reads a private field of
            // the SwipeWebView by reflection and sets a platform WebViewClient on the
            // android.webkit.WebView inside. Any reflection failure is ignored, leaving the
            // previous client. This client handles only page finish and navigation.
            try {
                Field field = webView.getClass().getDeclaredField(StringCodec.decode(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                android.webkit.WebView webView1 = (android.webkit.WebView) field.get(webView);
                webView1.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Hides the spinner and clears the pull-to-refresh indicator once the page
                        // finishes.
                        toggleLoading(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // URLs matching either prefix load inside the WebView with the headers
                        // map, which holds the Referer only when one was captured; returning true
                        // suppresses default handling.
                        if (url.startsWith(StringCodec.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                            Map<String, String> headers = new HashMap<>();
                            if (!TextUtils.isEmpty(referer)){
                                headers.put(StringCodec.decode(new byte[]{}, new byte[]{}), referer);
                                webView.loadUrl(url, headers);
                            }else {
                                webView.loadUrl(url, headers);
                            }

                            return true;
                        } else {
                            // 交给外部应用打开
                            Intent intent = new Intent(StringCodec.decode(new byte[]{}, new byte[]{}), Uri.parse(url));

                            // 没有能处理该 Intent 的应用时给出提示
                            if (intent.resolveActivity(hostActivity.getPackageManager()) == null) {
                                // Shows a decoded message when no installed app can handle the
                                // Intent, instead of starting an activity that would fail.
                                ToastUtils2.showText(hostActivity, StringCodec.decode(new byte[]{}, new byte[]{}));
                            } else {
                                // NEW_TASK with RESET_TASK_IF_NEEDED opens the external app in its
                                // own task rather than on top of this one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                startActivity(intent);
                            }

                            return true;
                        }
                    }
                });
            } catch (Exception ignored) {
            }
        } else {
            // On other devices the smtt client is used. It adds error display, spinner control on
            // page start, bridge script injection and Referer capture.
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                /**
                 * 防止加载网页时调起系统浏览器
                 */
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                    //如果是http地址就在webview加载
                    if (url.startsWith(StringCodec.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                        // Same routing as the platform client: matching URLs reload in this view
                        // with the captured Referer, and true stops the default handling.
                        Map<String, String> headers = new HashMap<>();
                        if (!TextUtils.isEmpty(referer)){
                            headers.put(StringCodec.decode(new byte[]{}, new byte[]{}), referer);
                            view.loadUrl(url, headers);
                        }else {
                            view.loadUrl(url, headers);
                        }
                        return true;
                    } else {
                        // 交给外部应用打开
                        Intent intent = new Intent(StringCodec.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                        // 没有能处理该 Intent 的应用时给出提示
                        if (intent.resolveActivity(hostActivity.getPackageManager()) == null) {
                            // Toast when nothing resolves the Intent; otherwise the app launches
                            // in a new task.
                            ToastUtils2.showText(hostActivity, StringCodec.decode(new byte[]{}, new byte[]{}));
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        }
                        return true;
                    }
                }

                /**
                 *  HTTP 错误
                 */
                @Override
                @TargetApi(21)
                public void onReceivedHttpError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // HTTP error responses go to the superclass only; the error view is not shown
                    // for them.
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                /**
                 * 页面加载结束
                 */
                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                    // The bridge script is loaded on both page start and page finish, and the
                    // finish handler then hides the spinner and refresh indicator.
                    if (jsBridge != null) {
                        jsBridge.loadBridgeScript();
                    }

                    //加载完毕后关闭loading动画
                    toggleLoading(View.GONE);

                    swipeRefresh.setRefreshing(false);

                    super.onPageFinished(view, url);
                }

                /**
                 *加载错误
                 */
                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Shows the error view with the error code and failing URL; onPageStarted
                    // hides it again on the next load.
                    webView.showError(hostActivity, error.getErrorCode(), request.getUrl().toString());
                }

                /**
                 * 加载错误
                 */
                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                    // Same handling for the older callback form that passes the code and failing
                    // URL directly.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    webView.showError(hostActivity, errorCode, failingUrl);
                }

                /**
                 * SSL 错误时不继续加载
                 */
                @Override
                public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                    // SSL errors are left entirely to the superclass.
                    super.onReceivedSslError(view, handler, error);
                }

                /**
                 * 页面开始加载
                 */
                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView view, String s, Bitmap bitmap) {
                    // Each page start injects the bridge script, shows the spinner (which hides
                    // itself after 5 seconds) and hides any earlier error view.
                    if (jsBridge != null) {
                        jsBridge.loadBridgeScript();
                    }
                    toggleLoading(View.VISIBLE);
                    webView.errorView.setVisibility(View.GONE);
                    super.onPageStarted(view, s, bitmap);
                }

                /**
                 * 记录请求头中的 Referer
                 */
                @Override
                @Nullable
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest webResourceRequest) {
                    // Every intercepted request with the header updates referer, so it holds the
                    // value from the most recent such request, main frame or not. Returning the
                    // super result means nothing is intercepted.
                    Map<String, String> headers2 = webResourceRequest.getRequestHeaders();
                    if (headers2.containsKey(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                        referer = headers2.get(StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return super.shouldInterceptRequest(view, webResourceRequest);
                }
            });
        }

        // Every chooser entry point stores its callback and then opens the same image picker;
        // onActivityResult later answers whichever callback was stored.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                // The array callback is answered through handleFileChooserResult; returning true
                // tells the WebView the app will deliver a value.
                WebBrowserFragment.this.filePathCallback = filePathCallback;

                // 选择文件
                openImagePicker();

                return true;
            }

            // The single-Uri overloads store uploadCallback, which onActivityResult answers with
            // one Uri or null.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                uploadCallback = uploadFile;

                // 选择文件
                openImagePicker();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadCallback = valueCallback;

                // 选择文件
                openImagePicker();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadCallback = valueCallback;

                // 选择文件
                openImagePicker();
            }

            // Progress changes are passed to the superclass only; the spinner ignores them.
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

        });

        // 注入原生与H5交互功能
        registerJsInterfaces();

    }


    /**
     * Acts only on IMAGE_REQUEST_CODE with a pending filePathCallback. Cancel or a missing intent
     * answers with null. Clip data yields one Uri per item, but a non-null data string then
     * replaces that array: three clip items plus a data string give an array of one.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode != IMAGE_REQUEST_CODE) {
            return;
        }

        if (filePathCallback == null) {
            return;
        }

        // 根据返回的结果，给 filePathCallback 赋值
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // 如果是多选，使用 getClipData 获取；如果是单选，使用 getDataString 获取
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // 只让 filePathCallback 生效一次
        filePathCallback.onReceiveValue(results);
        // The callback is cleared after one answer, so a later result cannot reach a stale page
        // request.
        filePathCallback = null;
    }

    //显示或隐藏加载动画，显示后 5 秒自动隐藏
    private void toggleLoading(int visibility) {
        // Exceptions are printed and swallowed, for example if mainHandler or loadingView is not
        // yet set.
        try {
            loadingView.setVisibility(visibility);
            // Reads the visibility back from the view to decide between starting and stopping the
            // animation.
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // Each show queues its own hide 5000 ms later on the UI thread, and queued hides
                // are not cancelled by later shows.
                mainHandler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toggleLoading(View.GONE);
                            }
                        });
                    }
                }, 5000L);
            } else {
                // On hide the drawable is stopped only if it was ever created.
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下拉刷新控件
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // Exposes the pull-to-refresh layout set up in initViews; it is null before onCreateView.
        return swipeRefresh;
    }

    /**
     * Order matters here. The bridges and mainHandler must exist before initViews exposes them to
     * the page, and applyPageConfig needs the inflated views. Receivers need webView and
     * nativeBridge, and resolveAndLoad registers its callbacks before ensureLoggedIn starts the
     * load.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        nativeBridge = new AdWebBridge(this);
        adHelper = new AdJsBridge(this);
        adHelper.setWebFragment(this);
        mainHandler = new TaskHandler();
        View rootView = inflateLayout(inflater);
        initViews(rootView);
        // 设置 WebView 的样式和点击事件
        applyPageConfig(pageConfig);
        // On recreation from saved state with no token in AdManager2, the host activity is
        // finished, though the rest of this method still runs.
        if (savedInstanceState != null) {
            //如果SDK当前不是登录状态
            if (AdManager2.getInstance().getTokenFromUserModel() == null) {
                //这个Activity状态直接finish
                hostActivity.finish();
            }
        }
        registerReceivers();
        resolveAndLoad();
        ensureLoggedIn();
        return rootView;
    }

    /**
     * Inflated with a null parent, so the fragment container does not supply the root's layout
     * params.
     */
    private View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.qfq_fragment_broswer, null);
    }

    /**
     * Both receivers use LocalBroadcastManager, so only broadcasts sent inside this app reach
     * them, each filtered on one decoded action.
     */
    private void registerReceivers() {

        // 分享监听
        ShareCallbackHolder shareCallbackHolder = new ShareCallbackHolder(webView, nativeBridge);
        downloadReceiver = shareCallbackHolder.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(hostActivity).registerReceiver(downloadReceiver, filter);

        wxShareReceiver = shareCallbackHolder.new WxShareResultReceiver();
        IntentFilter wxFilter = new IntentFilter();
        wxFilter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(hostActivity).registerReceiver(wxShareReceiver, wxFilter);
    }

    /**
     * Undoes the registry entries and local receivers set up in onCreateView before the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        unregisterListeners();
        LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(wxShareReceiver);
        super.onDestroy();
    }

    /**
     * Exposes adHelper and nativeBridge to page scripts under decoded names; initViews calls this
     * after webView is set and before any page loads.
     */
    public void registerJsInterfaces() {
        webView.addJavascriptInterface(adHelper, StringCodec.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(nativeBridge, StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The context is cast to Activity, so attaching to a non-Activity context throws; hostActivity
     * is used throughout for UI and intents.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    // 处理文件选择的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For image results, a pending filePathCallback takes precedence. Otherwise uploadCallback
        // gets data.getData() on RESULT_OK, or null, and is then cleared.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE) {
            if (uploadCallback == null && filePathCallback == null) {
                return;
            }

            Uri imgUrl = null;
            // RESULT_OK is a static constant read through the activity instance.
            if (data != null && resultCode == getActivity().RESULT_OK) {
                imgUrl = data.getData();
            }

            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(imgUrl);
                uploadCallback = null;
            }
        } else if (requestCode == 17) {
            // 重新绑定页面监听
            setPageListener(pageListener);
        }
    }

    /**
     * The WebView is paused and resumed with the fragment only after loadOnce has activated it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webViewActive && webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webViewActive && webView != null) {
            webView.onResume();
        }
    }

    /**
     * Stores the listener for the request-code-17 path and attaches it to this fragment through
     * BridgeAttacher.
     */
    public void setPageListener(CallbackInfo pageListener) {
        this.pageListener = pageListener;
        BridgeAttacher.attach(pageListener, this);
    }

    public Activity getActivityRef() {
        return this.hostActivity;
    }

    /**
     * Builds a URL around the callback name and numeric code and loads it on the UI thread, since
     * callers may be on other threads. For callback "cb" and code 2, "cb" and "2" are placed
     * between three decoded fragments.
     */
    @Override
    public void callJsFunction(String callback, int code) {
        String url = StringCodec.decode(new byte[]{}, new byte[]{}) + callback + StringCodec.decode(new byte[]{}, new byte[]{}) + code + StringCodec.decode(new byte[]{}, new byte[]{});
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void onQfqReady() {
        // Each event callback forwards to MessageSender, which pushes the event into the current
        // webView.
        MessageSender.sendStart(webView);
    }

    @Override
    public void onCaptchaResult(boolean success, String extra) {
        MessageSender.sendStatus(webView, success, extra);
    }

    @Override
    public void onAdUnavailable() {
        MessageSender.sendEnd(webView);
    }

    @Override
    public void onAdResult(String key, String value) {
        MessageSender.sendPair(webView, key, value);
    }

    /**
     * Page configuration details from this callback are ignored.
     */
    @Override
    public void onPageConfig(String detail) {
    }

    @Override
    public Fragment getFragment() {
        // Returns null, so callers get no fragment from this host.
        return null;
    }

    public com.tencent.smtt.sdk.WebView getWebView() {
        return webView;
    }

    /**
     * Deduplicates with contains, which uses equals; new handlers run after JsBridgeApi in
     * dispatchJsCall.
     */
    public void addJsHandler(NativeBridge handler) {
        if (!jsHandlers.contains(handler)) {
            jsHandlers.add(handler);
        }
    }

    /**
     * Each call increments loadCount and, once the view is active, loads a fixed decoded URL. The
     * count also lets loadOnce reload once it activates if a call arrived earlier.
     */
    public void reloadIfVisible() {

        loadCount++;
        if (webView != null && webViewActive && loadCount > 0) {
            webView.loadUrl(StringCodec.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the superclass runs; visibility changes trigger no loading here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 刷新 URL 和 pageConfig
    public void updateUrlAndConfig(String newUrl, String newConfig) {
        // Both values must be non-empty, or a decoded toast is shown and nothing changes.
        if (TextUtils.isEmpty(newUrl) || TextUtils.isEmpty(newConfig)) {
            Toast.makeText(getContext(), StringCodec.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        // The assignment happens inside the check, so JSON that parses to null leaves pageConfig
        // null too. Malformed JSON makes Gson throw, and this method does not catch it.
        if ((pageConfig = gson.fromJson(newConfig, PageChrome.class)) == null) {
            Toast.makeText(getContext(), StringCodec.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Resetting urlLoaded lets loadPage run again; with pageConfig now non-null it loads
        // newUrl, which is also stored in MMKV.
        loadCount = 0;
        url = newUrl;
        MMKV.defaultMMKV().encode(PREF_KEY_URL, url);
        urlLoaded = false;
        // 加载 H5 页面
        loadPage();
    }

    /**
     * Loads a fixed decoded URL when the view exists, whether or not it is active.
     */
    public void reloadPage() {
        if (webView != null) {
            webView.loadUrl(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only acts when a configuration is given. It sets the status bar style, moves the toolbar
     * below the top area using VelmeTro values chosen by full-screen state, shows or hides the
     * refresh button, and turns pull-to-refresh on or off. Failures are printed. The parameter
     * shadows the field, but applyStatusBar reads the field.
     */
    public void applyPageConfig(PageChrome pageConfig) {
        if (pageConfig != null) {
            try {
                applyStatusBar();
                // The cast assumes the toolbar sits in a FrameLayout; any other parent throws, and
                // the catch below absorbs it.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
                int paddingTop;
                if (VelmeTro.isFullScreen(hostActivity)) {
                    paddingTop = VelmeTro.getWindowFlags(hostActivity);
                } else {
                    paddingTop = VelmeTro.getScreenFlag(hostActivity);
                }
                params.topMargin = paddingTop;
                toolbar.setLayoutParams(params);
                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.GONE);
                    }
                    // Without a swipe layout, the rest of the button configuration is skipped.
                    if (swipeRefresh == null) {
                        return;
                    }
                    if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                        // 允许下拉刷新
                        webView.setSwipeRefreshLayout(swipeRefresh, true);
                        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                webView.loadUrl(StringCodec.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    } else {
                        // 禁止下拉刷新
                        webView.setSwipeRefreshLayout(swipeRefresh, false);
                    }
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * Reads the field, not applyPageConfig's parameter, and applies the dark or light status bar
     * style from the configuration.
     */
    public void applyStatusBar() {

        if (pageConfig != null && pageConfig.getStatusbar() != null) {
            SdkNameUtil.setStatusBarStyle(getActivity(), true, null, pageConfig.getStatusbar().isDark());
        }
    }

    /**
     * Only the first call does anything: it marks the view active and, if reloadIfVisible already
     * counted a load, loads a fixed decoded URL on the UI thread.
     */
    @Override
    public void loadOnce() {
        if (!webViewActive) {
            webViewActive = true;
            if (loadCount > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                });

            }
        }
    }

    /**
     * Type 1 parses an AdDisplayConfig and opens VideoRewardDialog; type 2 parses an AdTextConfig
     * and opens VideoDialogActivity; other types are ignored. Each case then asks adHelper to show
     * a video ad after adConfig.time seconds, so time 3 gives a 3000 ms delay. Parse errors are
     * swallowed, and then no dialog opens.
     */
    @Override
    public void onVideoRequest(int type, final String config) {
        if (type == 1) {
            if (SdkNameUtil.isEmpty(config)) {
                return;
            }
            try {
                final JSONObject jsonObject = new JSONObject(config);
                final AdDisplayConfig adDisplayConfig = new AdDisplayConfig();
                adDisplayConfig.jsonToObject(jsonObject);

                if (!SdkNameUtil.isEmpty(config)) {
                    Intent intent = new Intent();
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), adDisplayConfig);
                    intent.setClass(getActivity(), VideoRewardDialog.class);
                    startActivity(intent);
                }

                mainHandler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on mainHandler's schedule using the ad type and code from the
                        // parsed configuration, with no result listener.
                        adHelper.showVideoAdWithType(adDisplayConfig.adConfig.adType, adDisplayConfig.adConfig.adCode, null);
                    }
                }, adDisplayConfig.adConfig.time * 1000);
            } catch (Exception e) {

            }
        } else if (type == 2) {
            if (SdkNameUtil.isEmpty(config)) {
                return;
            }
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(config);
                final AdTextConfig adTextConfig = new AdTextConfig();
                adTextConfig.jsonToObject(jsonObject);

                if (!SdkNameUtil.isEmpty(config)) {
                    Intent intent = new Intent();
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), adTextConfig);
                    intent.setClass(getActivity(), VideoDialogActivity.class);
                    startActivity(intent);
                }

                mainHandler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        adHelper.showVideoAdWithType(adTextConfig.adConfig.adType, adTextConfig.adConfig.adCode, null);
                    }
                }, adTextConfig.adConfig.time * 1000);

            } catch (Exception e) {
            }
        }
    }

    @Override
    public Activity getCurrentActivity() {
        // Returns null, so callers get no activity from this host through this method.
        return null;
    }
}
