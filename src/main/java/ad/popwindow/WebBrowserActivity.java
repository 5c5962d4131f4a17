/*
 * Shows a web page inside an activity and lets its scripts drive native features. onCreate reads a
 * page URL and an optional JSON chrome config from saved state or the launching intent, and
 * finishes at once if the URL is empty. Otherwise it picks a layout, wires the WebView clients, JS
 * bridges and local broadcast receivers, registers registry callbacks keyed by a digest of the
 * URL, and loads the page. Page scripts reach back through the AdHost and PageEventListener
 * methods, whose results are pushed into the page with MessageSender or loadUrl strings. The
 * exiting flag makes the exit cleanup run once, from either exitPage or onDestroy.
 */
package ad.popwindow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.core.R;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdDisplayConfig;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdTextConfig;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.CallbackInfo;
import app.sdk.core.ads.model.PageChrome;
import app.sdk.core.ads.model.WebPageConfig;
import app.ads.popup.ActivityWebView;
import app.ads.popup.NetworkErrorView;
import com.example.sdk.module.bridge.share.ShareCallbackHolder;
import ads.dialog.VideoRewardDialog;
import ads.dialog.VideoDialogActivity;
import ads.base.OrientationFixActivity;

import org.json.JSONObject;

import host.AdHost;

import ad.webbridge.AdJsBridge;
import ad.webbridge.AdWebBridge;
import codec.StringDecoder;

import app.bridge2.Callback2;
import app.bridge2.NativeBridge;
import app.bridge2.WebViewBridge;
import app.bridge2.ScriptInvoker;
import app.bridge2.JsBridgeApi;

import app.ads2.SdkNameUtil;
import app.ads2.DeviceInfoCollector;
import app.ads2.JsonHelper;
import util.BridgeAttacher;
import app.ads2.ToastUtils2;

import app.ads5.MessageSender;
import app.ads5.CallbackRegistry;
import app.ads5.TaskHandler;

import app.ads.VelmeTro;

import ads.sdk.AdManager2;

import listener.PageEventListener;

import loading.LoadingDrawable;

/**
 * Acts as the host for the web bridges (AdWebBridge and AdJsBridge are built with this activity)
 * and as the listener for page events, so most public methods here are called from bridge code
 * rather than by the activity itself.
 */
public class WebBrowserActivity extends OrientationFixActivity implements AdHost, PageEventListener {
    /**
     * Request code shared by openImagePicker, onActivityResult and handleFileChooserResult, so a
     * picker result can be told apart from request code 17 used for share data.
     */
    private final static int FILE_CHOOSER_REQUEST_CODE = 10000;
    /**
     * Set by the first exitPage call; onDestroy checks it so the exit cleanup (JS off, registry
     * keys removed) is not repeated.
     */
    private boolean exiting;
    private ActivityWebView webView;
    private ImageView backView;
    private ImageView closeView;
    private ImageView refreshView;
    private RelativeLayout toolbarLayout;
    private TextView titleView;
    /**
     * Null when no config extra was passed; onPageConfig can replace it while the page runs, and
     * the back handlers and onKeyDown read whichever value is current.
     */
    private PageChrome pageConfig;
    /**
     * Tried in insertion order by handleJsRequest; initViews adds a JsBridgeApi first, and
     * addJsInterceptor appends others after it.
     */
    private  final List<NativeBridge> jsInterceptors = new ArrayList<>();
    private String pageUrl;
    private CallbackInfo shareData;
    private WebViewBridge jsBridge;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ShareCallbackHolder.DownloadReceiver downloadReceiver;
    private ShareCallbackHolder.WxShareResultReceiver wxShareReceiver;
    private Context appContext;
    private LoadingDrawable loadingDrawable;
    private ImageView loadingView;
    private TaskHandler mainHandler;
    /**
     * Callback for the array form of the file chooser (onShowFileChooser); it is cleared after
     * each delivery in handleFileChooserResult.
     */
    private ValueCallback<Uri[]> fileUploadCallbacks;
    /**
     * Callback for the single-Uri openFileChooser overloads; onActivityResult delivers to it only
     * when the array callback is null.
     */
    private ValueCallback<Uri> fileUploadCallback;
    /**
     * Flipped once by loadOnce; from then on every onResume loads a decoded URL into the page.
     */
    private boolean pageLoaded = false;
    /**
     * Hex digest of pageUrl used as a CallbackRegistry key; it stays null when loadCachedPage
     * skips an empty URL.
     */
    private String cachedUrl;
    /**
     * Last value of one request header seen by shouldInterceptRequest, replayed as an extra header
     * on in-page navigations; later requests overwrite it.
     */
    private String capturedHeader;
    private AdWebBridge shareBridge;
    private AdJsBridge netErrorBridge;

    /**
     * Only the first call has an effect, because pageLoaded is set before the load is posted. The
     * load goes through runOnUiThread because the WebView must be used on the UI thread.
     */
    @Override
    public void loadOnce() {
        if (pageLoaded) {
            return;
        }
        pageLoaded = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Launches the browser with a fixed chrome: portrait, back button only, no refresh or close,
     * toolbar status 1, and a blank title when the given one is blank. The built config and the
     * URL go into the intent under two decoded keys, which readIntentExtras reads back.
     */
    public static void startActivity(Activity activity, WebPageConfig pageOptions) {
        Intent intent=new Intent();

        WebPageConfig.Builder builder = new WebPageConfig.Builder();
        builder.title(JsonHelper.isBlank(pageOptions.getTitle())?"":pageOptions.getTitle())
                .url(pageOptions.getUrl())
                .orientation(Configuration.ORIENTATION_PORTRAIT)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.build());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pageOptions.getUrl());
        intent.setClass(activity, WebBrowserActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Showing the spinner creates its drawable lazily, starts it and schedules a hide after 5000
     * ms, so it does not stay up forever if onPageFinished never comes. Hiding stops the drawable.
     * Any exception is only printed, so a visibility change cannot crash the page.
     */
    private final void setLoadingVisibility(int visibility) {
        try {
            loadingView.setVisibility(visibility);
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);

                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // The delayed task hops through runOnUiThread, so the hide runs on the UI thread
                // whichever thread TaskHandler delivers on. Each VISIBLE call schedules its own
                // timer.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                            }
                        });
                    }
                }, 5000);

            } else {
                loadingDrawable.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the toolbar refresh icon: each click plays one rotation on the clicked view and
     * reloads the current page.
     */
    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.qfq_360_anim_rotate);
                v.startAnimation(animation);
                webView.reload();
            }
        };
    }

    /**
     * Saved state takes priority over the intent, so a recreated activity keeps the URL and config
     * it had. The config is parsed with Gson only when it is non-empty; otherwise pageConfig stays
     * null, which selects the plain layout and makes the back button inert.
     */
    private final void readIntentExtras(@Nullable Bundle savedInstanceState) {
        String pageConfigStr = null;
        if (savedInstanceState != null) {
            pageConfigStr = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pageUrl = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            pageConfigStr = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pageUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!SdkNameUtil.isEmpty(pageConfigStr)) {
            Gson gson = new Gson();
            pageConfig = gson.fromJson(pageConfigStr, PageChrome.class);
        }
    }

    /**
     * Asks each interceptor in list order whether it handles the request; the first one for which
     * ScriptInvoker.invokeMethod returns true ends the search. If none does, an
     * IllegalArgumentException is thrown back into the bridge handler registered in initViews.
     */
    private void handleJsRequest(Map map, Callback2 callback) throws Throwable {
        boolean isThrow=false;
        for (NativeBridge bridge:jsInterceptors){
            if(ScriptInvoker.invokeMethod(bridge,map,callback)){
                isThrow=true;
                break;
            }
        }
        if(!isThrow){
            throw new IllegalArgumentException();
        }
    }


    /**
     * The first call turns JavaScript off and clears this page's registry keys; later calls skip
     * that and only call finish again. onBackPressed uses this without the exit animation.
     */
    private final void exitPage(){
        if (!exiting){
            exiting=true;
            webView.getSettings().setJavaScriptEnabled(false);
            syncCookies();
        }
        finish();
    }

    /**
     * Closes the page through exitPage and then runs exitWithAnimation, the same pair the back
     * button uses when it exits.
     */
    private final View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
                exitWithAnimation();
            }
        };
    }

    /**
     * Starts an image picker with a decoded action over the MediaStore external images URI. The
     * result returns to onActivityResult under FILE_CHOOSER_REQUEST_CODE. Any exception from
     * starting it is swallowed.
     */
    private final void openImagePicker() {
        try {
            Intent i = new Intent();
            i.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivityForResult(i, WebBrowserActivity.FILE_CHOOSER_REQUEST_CODE);
        } catch (Exception ignore) {
        }
    }

    private void loadPageUrl() {
        webView.loadUrl(pageUrl);
    }

    /**
     * Registers two callbacks keyed by the URL digest, both removed again by syncCookies. The
     * plain digest key loads a URL built as a decoded prefix, the result, a decoded middle part,
     * pageUrl and a decoded suffix. The key with a decoded prefix before the digest loads a fixed
     * decoded URL. Nothing is registered when pageUrl is empty.
     */
    private void loadCachedPage() {
        if (!SdkNameUtil.isEmpty(pageUrl)) {
            cachedUrl = DeviceInfoCollector.toHexDigest(pageUrl);
            CallbackRegistry.getInstance().addCallback(cachedUrl, new CallbackRegistry.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pageUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            CallbackRegistry.getInstance().addCallback(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedUrl, new CallbackRegistry.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    /**
     * Delivers picker results to the array callback only; it returns early when the request code
     * differs or no array callback is pending. A cancelled pick or missing data yields null, which
     * the WebView treats as a cancelled choice. Clip data gives one Uri per item, but a non-null
     * data string then replaces that array with a single parsed Uri. For example, three clip items
     * and no data string give an array of three. The callback is cleared after delivery so the
     * next chooser can store a new one.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != WebBrowserActivity.FILE_CHOOSER_REQUEST_CODE || fileUploadCallbacks == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        fileUploadCallbacks.onReceiveValue(results);
        fileUploadCallbacks = null;
    }

    /**
     * Called in onCreate before the layout is set, so the enter transition applies to this launch.
     */
    private void applyEnterAnimation() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * The layout depends only on whether the config has a toolbar section. It is chosen once in
     * onCreate, so a later onPageConfig restyles the existing views and never swaps the layout.
     * Both layouts need every id that initViews looks up.
     */
    private final void setLayoutForToolbar(){
        if (pageConfig == null || pageConfig.getToolbar() == null) {
            setContentView(R.layout.qfq_activity_broswer);
        } else {
            //设置有toolbar时的布局
            setContentView(R.layout.qfq_activity_broswer2);
        }
    }

    /**
     * Restyles the chrome from a PageChrome config; a null config changes nothing. Any exception,
     * such as Color.parseColor rejecting a color string, is caught and printed, so the settings
     * after the failing step are skipped. For example, a toolbar color of "#FF3300" parses, but an
     * unparsable value stops the method before the title or buttons are set.
     */
    public void applyToolbarConfig(PageChrome config) {
        if (config != null) {
            try {
                // Toolbar branch: the background comes from the config color or the SDK default,
                // and the title is shown only when it is non-empty.
                if (config.getToolbar() != null) {
                    if (SdkNameUtil.isEmpty(config.getToolbar().getToolbarBgColor())) {
                        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        toolbarLayout.setBackgroundColor(Color.parseColor(config.getToolbar().getToolbarBgColor()));
                    }
                    if (!SdkNameUtil.isEmpty(config.getToolbar().getTitle())) {
                        titleView.setText(config.getToolbar().getTitle());
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                    // The status bar takes the toolbar color when one is given, and a decoded
                    // default color otherwise.
                    if (SdkNameUtil.isEmpty(config.getToolbar().getToolbarBgColor())) {
                        SdkNameUtil.setStatusBar(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    } else {
                        SdkNameUtil.setStatusBar(this, false, config.getToolbar().getToolbarBgColor(), false);
                    }
                    // In this branch hidden buttons use INVISIBLE, which keeps their layout space,
                    // and pull-to-refresh is always turned off.
                    if (config.getButtonInfo() != null) {
                        if (config.getButtonInfo().isHasBack()) {
                            backView.setVisibility(View.VISIBLE);
                        } else {
                            backView.setVisibility(View.INVISIBLE);
                        }
                        if (config.getButtonInfo().isHasClose()) {
                            closeView.setVisibility(View.VISIBLE);
                        } else {
                            closeView.setVisibility(View.INVISIBLE);
                        }

                        if (config.getButtonInfo().isHasRefresh()) {
                            refreshView.setVisibility(View.VISIBLE);
                        } else {
                            refreshView.setVisibility(View.INVISIBLE);
                        }
                        if (swipeRefreshLayout != null) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                } else {
                    // No-toolbar branch. A penetrable status bar is set with the dark flag, and
                    // the toolbar is pushed down by the returned height. A non-penetrable one is
                    // colored only if a color is given, and its top margin is reset to 0.
                    if (config.getStatusbar() != null) {
                        if (config.getStatusbar().isPenetrable()) {
                            SdkNameUtil.setStatusBar(this, true, null, config.getStatusbar().isDark());
                            // The cast needs the toolbar's parent to be a FrameLayout; otherwise
                            // the ClassCastException ends up in the catch below.
                            FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            // The top margin comes from one of two VelmeTro values, chosen by
                            // VelmeTro.isFullScreen.
                            int statusBarHeight = VelmeTro.isFullScreen(this) ? VelmeTro.getWindowFlags(this) : VelmeTro.getScreenFlag(this);
                            toolbarParams.topMargin = statusBarHeight;
                            toolbarLayout.setLayoutParams(toolbarParams);
                        } else {
                            if (!SdkNameUtil.isEmpty(config.getStatusbar().getStatusbarColor())) {
                                SdkNameUtil.setStatusBar(this, false, config.getStatusbar().getStatusbarColor(), false);
                            }
                            FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            toolbarParams.topMargin = 0;
                            toolbarLayout.setLayoutParams(toolbarParams);
                        }
                    }
                    // In this branch hidden buttons use GONE, and pull-to-refresh follows the
                    // config flag.
                    if (config.getButtonInfo() != null) {
                        if (config.getButtonInfo().isHasBack()) {
                            backView.setVisibility(View.VISIBLE);
                        } else {
                            backView.setVisibility(View.GONE);
                        }
                        if (config.getButtonInfo().isHasClose()) {
                            closeView.setVisibility(View.VISIBLE);
                        } else {
                            closeView.setVisibility(View.GONE);
                        }
                        if (config.getButtonInfo().isHasRefresh()) {
                            refreshView.setVisibility(View.VISIBLE);
                        } else {
                            refreshView.setVisibility(View.GONE);
                        }
                        if (swipeRefreshLayout != null) {
                            if (config.getButtonInfo().hasPullToRefresh()) {
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                                // A pull-to-refresh loads a decoded URL into the current page
                                // rather than calling reload.
                                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            } else {
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exposes the two bridge objects to page scripts under decoded names. It runs at the end of
     * initViews, before onCreate loads the first URL, so the first page already sees them.
     */
    public void addJavascriptInterfaces() {
        webView.addJavascriptInterface(netErrorBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(shareBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Must run after setContentView. The WebView is looked up before WebViewBridge wraps it, and
     * errorView is assigned before its reloadButton gets a listener.
     */
    private final void initViews() {

        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar_rl);
        webView = (ActivityWebView) findViewById(R.id.tbsWebview);
        jsBridge=new WebViewBridge(getActivity(),webView);
        jsInterceptors.add(new JsBridgeApi());
        // Every request to this handler name goes through handleJsRequest, so an unclaimed request
        // surfaces to the bridge as a thrown exception.
        jsBridge.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}),(map,callback)->{handleJsRequest(map,callback);});

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

        backView = (ImageView) findViewById(R.id.back_iv);
        closeView = (ImageView) findViewById(R.id.close_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        refreshView = (ImageView) findViewById(R.id.refresh_iv);
        loadingView = (ImageView) findViewById(R.id.loadingIv);
        webView.errorView = (NetworkErrorView) findViewById(R.id.netErrorView);

        backView.setOnClickListener(createBackListener());
        closeView.setOnClickListener(createCloseListener());
        refreshView.setOnClickListener(createReloadListener());
        webView.errorView.reloadButton.setOnClickListener(createRefreshListener());

        webView.setWebViewClient(new WebViewClient() {


            // Re-initialises the bridge for the loaded page, hides the spinner and stops any
            // pull-to-refresh indicator.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (jsBridge != null) {
                    jsBridge.initPage();
                }
                setLoadingVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            // Shows the spinner, which starts its 5 s auto-hide, and hides an error view left from
            // an earlier failed load.
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                if (jsBridge != null) {
                    jsBridge.initPage();
                }
                setLoadingVisibility(View.VISIBLE);
                WebBrowserActivity.this.webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(webView, url, bitmap);
            }

            // This overload fires for failing subresources as well as the main page, so showError
            // gets whichever request URL failed.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                webView.showError(appContext, error.getErrorCode(), request.getUrl().toString());
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            // Every SSL error cancels the load; the page never continues past a certificate
            // problem.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // Runs on a WebView background thread and records the header for
            // shouldOverrideUrlLoading on the UI thread. Returning the super result leaves the
            // request to the WebView.
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Map<String, String>headerMap=request.getRequestHeaders();
                if(headerMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    capturedHeader=headerMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return super.shouldInterceptRequest(view, request);
            }

            // URLs that start with neither decoded prefix go to the system as an intent with a
            // decoded action, or to a toast when no app resolves them. Matching URLs are reloaded
            // in this WebView with an extra-header map. The method returns true in both cases, so
            // the WebView never navigates by itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // FLAG_ACTIVITY_NEW_TASK starts the external handler in its own task instead
                    // of stacking it on this activity.
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    if (intent.resolveActivity(WebBrowserActivity.this.getPackageManager()) == null) {
                        ToastUtils2.showText(WebBrowserActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        WebBrowserActivity.this.startActivity(intent);
                    }
                    return true;
                }
                // Both branches load the same way; the header map is simply empty when no header
                // value has been captured yet.
                HashMap<String, String> extraHeaders = new HashMap<>();
                if (!TextUtils.isEmpty(capturedHeader)) {
                    extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), capturedHeader);
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }

            // Older callback, reported for main-page load failures on older platform levels; it
            // shows the same error view.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.showError(appContext, errorCode, failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Returning true means the callback must be answered later, which
            // handleFileChooserResult does once the picker returns.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                fileUploadCallbacks = filePathCallback;
                openImagePicker();
                return true;
            }

            // These overloads have no @Override because WebChromeClient declares no such public
            // methods. Each stores the single-Uri callback and opens the same picker.
            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                fileUploadCallback = filePathCallback;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
                fileUploadCallback = filePathCallback;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String capture, String acceptType) {
                fileUploadCallback = filePathCallback;
                openImagePicker();
            }
        });
        addJavascriptInterfaces();
    }


    /**
     * Does nothing when pageConfig is null. With button info, browser history is walked first; at
     * the start of history a page-intercept flag loads a decoded URL instead of closing. Without
     * button info, it goes back through history and closes at the start.
     */
    private final View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageConfig != null) {
                    if (pageConfig.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                exitPage();
                                exitWithAnimation();
                            }
                        }
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            exitPage();
                            exitWithAnimation();
                        }
                    }
                }
            }
        };
    }


    /**
     * Both receivers come from one ShareCallbackHolder bound to this WebView and share bridge,
     * each on its own decoded action. Registration uses LocalBroadcastManager, so only in-app
     * broadcasts reach them. onDestroy unregisters them.
     */
    private void registerReceivers() {
        ShareCallbackHolder holder = new ShareCallbackHolder(webView, shareBridge);
        downloadReceiver = holder.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);

        wxShareReceiver = holder.new WxShareResultReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, filter2);
    }

    /**
     * Used by the network error view's reload button, reloading the page that failed.
     */
    private final View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    /**
     * Resets the value under the prefixed digest key to null. It then removes both callbacks
     * registered by loadCachedPage, but only when a digest exists and pageUrl is non-empty.
     */
    private final void syncCookies(){
        CallbackRegistry.getInstance().updateValue(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedUrl, null);
        if(cachedUrl!=null&&!SdkNameUtil.isEmpty(pageUrl)) {
            CallbackRegistry.getInstance().removeByKey(cachedUrl);
            CallbackRegistry.getInstance().removeByKey(StringDecoder.decode(new byte[]{}, new byte[]{})+cachedUrl);
        }
    }

    /**
     * For the picker code, a pending array callback takes priority; otherwise the single callback
     * gets data.getData(), or null when cancelled or when no data came back. Request code 17
     * re-applies the stored share data through setShareData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WebBrowserActivity.FILE_CHOOSER_REQUEST_CODE) {
            if (fileUploadCallback == null && fileUploadCallbacks == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (fileUploadCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            }
        } else if(requestCode==17){
            setShareData(shareData);
        }
    }

    /**
     * Stores the share data so a later result with request code 17 can attach it again, then hands
     * it to BridgeAttacher with this activity.
     */
    public void setShareData(CallbackInfo shareData) {
        this.shareData=shareData;
        BridgeAttacher.attach(shareData,this);
    }

    /**
     * Reached when onKeyDown did not consume the back key (no config or no button info). It closes
     * through exitPage without the exit animation.
     */
    @Override
    public void onBackPressed() {
        exitPage();
    }


    /**
     * The order matters. The bridges exist before initViews exposes them, readIntentExtras runs
     * before the layout choice that reads pageConfig, and views are wired before
     * applyToolbarConfig styles them. An empty URL finishes and returns before any view is
     * inflated.
     */
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        shareBridge=new AdWebBridge(this);
        netErrorBridge=new AdJsBridge(this);
        mainHandler = new TaskHandler();
        readIntentExtras(savedInstanceState);
        if (SdkNameUtil.isEmpty(pageUrl)) {
            finish();
            return;
        }
        applyEnterAnimation();
        setLayoutForToolbar();
        initViews();
        applyToolbarConfig(pageConfig);
        // finish() does not return, so after a restore without a token the receivers are still
        // registered and the page still loads; onDestroy tears them down.
        if (savedInstanceState != null && AdManager2.getInstance().getTokenFromUserModel() == null) {
            finish();
        }
        registerReceivers();
        loadCachedPage();
        loadPageUrl();
    }


    /**
     * The WebView is detached from its parent before destroy, and JavaScript is turned off first.
     * The receivers are null checked because an early finish in onCreate never registers them. The
     * registry cleanup runs here only if exitPage has not already done it.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);

        }
        if (!exiting) {
            syncCookies();
        }
        super.onDestroy();
    }


    /**
     * Acts only when a config with button info exists. Here the intercept flag wins even when
     * history exists, unlike the toolbar back button, which walks history first. For example, with
     * intercept on and two pages of history, the key loads the decoded URL and stays on the page.
     * Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (pageConfig != null && pageConfig.getButtonInfo() != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    exitPage();
                    exitWithAnimation();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * webView.onResume restarts the WebView's paused work. Once loadOnce has run, every resume
     * loads a decoded URL.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            if (pageLoaded) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }


    /**
     * Builds a URL from a decoded prefix, funcName, a decoded separator, val and a decoded suffix.
     * For example, funcName "f" and val 3 give prefix + "f" + separator + "3" + suffix. The load
     * is posted to the UI thread for callers on other threads.
     */
    @Override
    public void callJsFunction(String funcName, int val) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(funcName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(val)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String url = builder.toString();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(url);
            }
        });

    }

    /**
     * Pushes the finished flag and scene code into the page via MessageSender.
     */
    @Override
    public void onCaptchaResult(boolean finished, String sceneCode) {
        MessageSender.sendStatus(webView, finished, sceneCode);
    }

    @Override
    public void onQfqReady() {
        MessageSender.sendStart(webView);
    }

    @Override
    public void onAdUnavailable() {
        MessageSender.sendEnd(webView);
    }

    /**
     * Duplicates are dropped by equals, and new interceptors go after JsBridgeApi, so JsBridgeApi
     * is asked first.
     */
    public  void addJsInterceptor(NativeBridge bridge){
        if(!jsInterceptors.contains(bridge)){
            jsInterceptors.add(bridge);
        }
    }

    @Override
    public void onAdResult(String reward, String adCode) {
        MessageSender.sendPair(webView,reward,adCode);
    }

    public WebView getWebView(){
        return webView;
    }

    /**
     * Format 1 parses adCode as JSON into AdDisplayConfig and opens VideoRewardDialog; format 2
     * parses it into AdTextConfig and opens VideoDialogActivity; any other format does nothing.
     * Either way the ad is shown later, after adConfig.time seconds; a time of 3 means a 3000 ms
     * delay. Parse failures are swallowed.
     */
    @Override
    public void onVideoRequest(int adFormat, String adCode) {
        if (adFormat == 1) {
            if (!SdkNameUtil.isEmpty(adCode)) {
                try {
                    JSONObject jsonObj = new JSONObject(adCode);
                    AdDisplayConfig displayConfig = new AdDisplayConfig();
                    displayConfig.jsonToObject(jsonObj);
                    if (!SdkNameUtil.isEmpty(adCode)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), displayConfig);
                        intent.setClass(this, VideoRewardDialog.class);
                        this.startActivity(intent);
                    }
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            netErrorBridge.showVideoAdWithType(displayConfig.adConfig.adType, displayConfig.adConfig.adCode, null);
                        }
                    }, displayConfig.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        } else if (adFormat == 2) {
            if (!SdkNameUtil.isEmpty(adCode)) {
                try {
                    JSONObject jsonObj = new JSONObject(adCode);
                    AdTextConfig textConfig = new AdTextConfig();
                    textConfig.jsonToObject(jsonObj);
                    if (!SdkNameUtil.isEmpty(adCode)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), textConfig);
                        intent.setClass(this, VideoDialogActivity.class);
                        this.startActivity(intent);
                    }
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            netErrorBridge.showVideoAdWithType(textConfig.adConfig.adType, textConfig.adConfig.adCode, null);
                        }
                    }, textConfig.adConfig.time * 1000);
                } catch (Exception e) {
                }

            }
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * An empty string is ignored. The JSON replaces pageConfig at once, so the back handlers use
     * it straight away, and the restyle is posted to the UI thread. Malformed JSON makes Gson
     * throw before pageConfig changes.
     */
    @Override
    public void onPageConfig(String config) {
        if(SdkNameUtil.isEmpty(config)){
            return;
        }
        Gson gson=new Gson();
        pageConfig=gson.fromJson(config, PageChrome.class);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyToolbarConfig(pageConfig);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This host is an activity with no fragment, so bridge code gets null here.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
}
