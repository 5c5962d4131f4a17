/*
 * Shows a square activity that cannot be dismissed with back, loads a captcha page into a WebView
 * and reports the outcome to a callback supplied by the caller. launch stores the callback in a
 * static field and starts the activity with a retry limit. onCreate sizes the root, registers a JS
 * handler, reports an event and loads the URL from the ad config, arming a 5-second timer that
 * reveals a refresh control. The page calls back through CaptchaJsBridge: its load signal cancels
 * the timer, and its result goes through notifyResult, which finishes on success or counts
 * failures until the limit is reached.
 */
package ads.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.sdk.core.R;
import app.sdk.core.ads.model.AdConfigResponse;

import org.json.JSONObject;

import app.ads.EventReporter;

import app.bridge2.Callback2;
import app.bridge2.WebViewBridge;
import app.bridge2.ScriptInvoker;

import app.ads2.ActivityUtils2;

import ads.sdk.AdManager2;

import app.net.ApiClient;

import codec.StringDecoder;

public class CaptchaDialog extends AppCompatActivity {

    /**
     * Back presses are swallowed, so the activity closes only through finish calls driven by the
     * captcha result or a failed load.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    public interface CaptchaResultCallback {
        void onResult(boolean success, String captchToken);
    }

    private static final String EXTRA_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_RETRY_LIMIT = 3;

    /**
     * Static so launch can hand the callback to the activity it starts; a later launch replaces
     * it, and nothing here clears it when the activity finishes.
     */
    private static CaptchaResultCallback resultCallback;

    private WebView webView;
    private View refreshContainer;
    private WebViewBridge webViewHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read from the launch intent; failed results are counted in attemptCount, and the activity
     * finishes once the count reaches this limit.
     */
    private int maxAttempts;
    private int attemptCount;

    /**
     * 默认尝试3次
     */
    public static void launchDefault(Context context, CaptchaResultCallback callback) {
        launch(context, DEFAULT_RETRY_LIMIT, callback);
    }

    /**
     * 启动验证码Dialog
     *
     * @param callback      校验结果回调
     */
    public static void launch(Context context, int maxRetryCount, CaptchaResultCallback callback) {
        if (context == null) {
            return;
        }
        // The callback must be stored before startActivity, because the new instance reads it from
        // this static field rather than from the intent.
        resultCallback = callback;
        Intent intent = new Intent(context, CaptchaDialog.class);
        intent.putExtra(EXTRA_COUNT, maxRetryCount);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 加载超过五秒后显示刷新按钮
     */
    private final Runnable timeoutRunnable = this::showRefreshButton;

    private void reportEvent() {
        JSONObject data = new JSONObject();
        EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    private void reportResult(boolean success, String captchToken) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), captchToken);
        } catch (Throwable e) {
        }
        EventReporter.trackCustomEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * 显示刷新按钮
     */
    private void showRefreshButton() {
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captch_dialog);
        resizeRoot();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields the default of 3; if the intent is null, maxAttempts stays 0,
            // so the first failed result already reaches the limit.
            maxAttempts = intent.getIntExtra(EXTRA_COUNT, DEFAULT_RETRY_LIMIT);
        }
        refreshContainer = findViewById(R.id.refresh_container);
        refreshContainer.setOnClickListener(this::onRefreshClick);
        webView = findViewById(R.id.web_view);
        webViewHelper = new WebViewBridge(this, webView);
        // Every navigation is loaded inside this same WebView instead of being handed to another
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //注册js上报调用
        webViewHelper.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), (data, function) -> {
            // Each JS call is dispatched through ScriptInvoker to a fresh CaptchaJsBridge; when
            // the invoker returns false, handleJsRequest throws so the bridge sees the failure.
            CaptchaDialog.this.handleJsRequest(data, function);
        });
        reportEvent();
        // notifyResult only posts its work to the main handler, so the finish below runs first and
        // the posted callback runs afterwards.
        if (!loadCaptcha()) {
            //拉取失败
            notifyResult(true, null);
            finish();
        }
    }

    private void handleJsRequest(Map data, Callback2 function) throws Throwable {
        boolean success = ScriptInvoker.invokeMethod(new CaptchaJsBridge(this), data, function);
        if (!success) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 加载验证码地址
     */
    private boolean loadCaptcha() {
        // Loading needs a config with a non-empty captcha URL and a WebView; only then is the
        // 5-second timeout posted and true returned.
        AdConfigResponse.AdConfigModel model = AdManager2.getInstance().getAdConfig();
        if (model != null) {
            String captchaUrl = model.getCaptchaUrl();
            if (!TextUtils.isEmpty(captchaUrl) && webView != null) {
                webView.loadUrl(captchaUrl);
                handler.postDelayed(timeoutRunnable, 5000);
                return true;
            }
        }
        return false;
    }

    private void onAttemptFailed() {
        attemptCount++;
        // With the default limit of 3, the third failed result reaches the limit, reports failure,
        // calls back with false and finishes; earlier failures leave the page open for another
        // try.
        if (attemptCount >= maxAttempts) {
            reportResult(false, null);
            if (resultCallback != null) {
                resultCallback.onResult(false, null);
            }
            finish();
        }
    }

    private void refreshCaptcha() {
        // Reloads the page, hides the refresh control and re-arms the 5-second timer, so the
        // control reappears if the page again does not report that it has loaded.
        loadCaptcha();
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.GONE);
        }
        handler.postDelayed(timeoutRunnable, 5000);
    }

    /**
     * 刷新验证码
     */
    private void onRefreshClick(View view) {
        refreshCaptcha();
    }

    private void resizeRoot() {
        ViewGroup root = findViewById(R.id.root);
        // The root becomes a square whose side is the screen width minus 60 dp; for example, at a
        // density of 3 on a 1080 px screen, 1080 − 180 gives 900 px.
        int pad = ActivityUtils2.getScreenWidth(this) - ActivityUtils2.dp2px(this, 60.0F);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // A root without layout params gets a new object, so the width and height can still be
        // set.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        params.width = pad;
        params.height = pad;
        root.setLayoutParams(params);
    }

    /**
     * webview加载完成
     */
    public void onPageReady() {
        // Called by the page through the bridge; removing the pending timer keeps the refresh
        // control from appearing once the page has loaded.
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.GONE);
        }
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * 校验结果
     */
    public void notifyResult(boolean success, String captchToken) {
        // JavascriptInterface methods run on a WebView background thread, so the work is posted to
        // the main-thread handler before it touches views or finishes.
        handler.post(() -> {
            if (success) {
                reportResult(true, captchToken);
                if (resultCallback != null) {
                    resultCallback.onResult(true, captchToken);
                }
                finish();
            } else {
                onAttemptFailed();
            }
        });
    }

    /**
     * Its methods are called from page script; it holds the activity weakly so that a bridge call
     * does not keep a finished activity alive, and calls made after the activity is collected do
     * nothing.
     */
    public static class CaptchaJsBridge {

        private final WeakReference<CaptchaDialog> activityRef;

        public CaptchaJsBridge(CaptchaDialog activity) {
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void onPageLoaded() {
            CaptchaDialog activity = activityRef.get();
            if (activity != null) {
                activity.onPageReady();
            }
        }

        @JavascriptInterface
        public String doPost(String url, String data) {
            // Returns the shared ApiClient's response string to the page script for whatever URL
            // and body the page passes.
            return ApiClient.getInstance().post(url, data);
        }

        @JavascriptInterface
        public String doGet(String url) {
            return ApiClient.getInstance().get(url, null);
        }

        @JavascriptInterface
        public void notifyCaptchaResult(Boolean success, String certToken) {
            CaptchaDialog activity = activityRef.get();
            if (activity != null) {
                activity.notifyResult(success, certToken);
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, matching the no-animation flag used at launch.
        overridePendingTransition(0, 0);
    }
}
