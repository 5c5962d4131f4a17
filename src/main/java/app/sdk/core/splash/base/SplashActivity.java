/*
 * Base splash screen that goes fullscreen, checks privacy consent, starts the SDK, shows a timed
 * progress bar with automatic and manual retries, then either loads a splash ad or reveals a
 * WeChat login button. onCreate builds the views and calls checkWxLogin, which calls beginLoad;
 * beginLoad registers a SplashResultCallback once and starts the SDK. SDK results go through
 * dispatchResult, which reposts them to the UI thread in handleResult. Ad listener and loader
 * callbacks then open the next screen or finish the activity. The animator, retryCount, adShown,
 * reloadRequested and progressCancelled flags are shared by these paths and decide whether an
 * ended animation retries, shows an error or does nothing.
 */
package app.sdk.core.splash.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.splash.PrivacyActivity;
import app.splash.SplashAdManager;
import app.splash.SplashConfig;
import app.splash.SplashCoverActivity;
import app.home.pager.R;
import app.sdk.init.QfqSdkManager;

import app.ads.VelmeTro;

import app.permission2.StatusListener;

import app.account2.UserSession;
import app.account2.ResultCallback;

import app.share.WeChatHelper;

import ads.sdk.AdManager2;

import loader.AdLoader;

import callback.SplashResultCallback;

import app.util6.ToastUtils2;
import app.util6.PlatformFlags;
import app.util6.SdkBootstrap;
import app.util6.StatusBarHelper;

import codec.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.AnimationUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

/**
 * 开屏页面
 *
 */
public abstract class SplashActivity extends FragmentActivity {

    /**
     * Fallback progress duration in milliseconds (15 s), used when the config is null or its
     * splash timeout is not positive.
     */
    private static final long MAX_LOAD_TIME = 15000;

    /**
     * Static and shared by every instance: set in onCreate and cleared in onDestroy, so the first
     * instance destroyed clears it even if another is still alive.
     */
    public static boolean splashActive;

    private ProgressBar progressBar;
    private TextView statusText;
    private View progressContainer;
    private ImageView wxLoginButton;
    private TextView appNameText;

    /**
     * The only progress animator; startProgressAnimation replaces it, and the stop, error and
     * login-failed paths cancel it.
     */
    public ValueAnimator progressAnimator;

    /**
     * Set in onAnimationCancel, which Android calls before onAnimationEnd, so the end handler can
     * tell a cancel from a natural finish.
     */
    private boolean progressCancelled;
    /**
     * Set once handleResult gets showAd true and never reset, so later animation ends neither
     * retry nor show the load error.
     */
    private boolean adShown = false;
    /**
     * Set by a tap on the error area so the next beginLoad restarts the SDK even when it is
     * already active; cleared there.
     */
    private boolean reloadRequested = false;
    /**
     * Automatic retries done in the current cycle; it selects the reload text, is compared with
     * the configured retry limit, and resets to 0 once the error is shown.
     */
    private int retryCount = 0;

    public ViewGroup splashContainer;
    private AdLoader loader;
    public String launchSource;
    public final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Weak handle passed to the privacy check, the ad manager and the loader instead of the
     * activity itself.
     */
    public WeakReference<FragmentActivity> activityRef;

    /**
     * Created lazily in beginLoad, so repeated loads and retries register only one callback with
     * the SDK manager.
     */
    private ResultCallback resultCallback;

    /**
     * Left empty so Back does nothing here; onKeyDown also consumes KEYCODE_BACK.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public abstract int getRequestedOrientation();

    /**
     * handleResult calls showSplashAd when this returns true and prepareSplashAd otherwise; here
     * showSplashAd simply delegates to prepareSplashAd.
     */
    public boolean isDirectEntry() {
        return false;
    }

    /**
     * Called only after request code 70 returns RESULT_OK and SdkBootstrap.init has run.
     */
    public abstract void onLoginSucceeded();

    /**
     * Called at the end of handleResult for both outcomes, after that outcome's views have been
     * updated.
     */
    public abstract void onSplashResult(boolean showAd);

    /**
     * Called at the end of every beginLoad, including each automatic and manual retry, so it can
     * run several times.
     */
    public abstract void onSplashFinished();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getRequestedOrientation());
        splashActive = true;
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());

        // Must exist before checkWxLogin, which reads it for the privacy check.
        activityRef = new WeakReference<>(this);
        initViews();

        // A missing or empty intent extra falls back to a default; later comparisons of
        // launchSource choose between animated progress and the user-name line, and decide ad
        // container padding.
        launchSource = getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        if (TextUtils.isEmpty(launchSource)) {
            launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Created before checkWxLogin because the load path reaches loadSplashAd, which sets this
        // loader's callback.
        loader = new AdLoader();
        checkWxLogin();
    }

    public int getLayoutId() {
        return R.layout.activity_qfq_splash;
    }

    @Override
    public void onDestroy() {
        splashActive = false;
        // Cancelling fires onAnimationCancel first, so the end handler skips its retry branch.
        stopProgressAnimation();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initViews() {
        splashContainer = findViewById(R.id.splash_container);
        splashContainer.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        progressContainer = findViewById(R.id.ll_progress_container);
        progressBar = findViewById(R.id.pb_splash);
        statusText = findViewById(R.id.tv_status);
        initLoginButton();

        // With a null config the icon, app name and top image keep their layout defaults and
        // appNameText stays null.
        SplashConfig defaultConfig = SplashAdManager.getInstance().getConfig();
        if (defaultConfig != null) {
            appNameText = findViewById(R.id.tv_app_name);
            ImageView icon = findViewById(R.id.iv_icon);
            if (icon != null) {
                icon.setVisibility(defaultConfig.isShowIconInSplashBottom() ? View.VISIBLE : View.GONE);
            }
            if (appNameText != null) {
                // The same app-name flag drives two views: when set, the name shows and the top
                // image hides; otherwise the reverse. INVISIBLE keeps the name's space in the
                // layout.
                appNameText.setVisibility(defaultConfig.isShowAppNameInSplashBottom() ? View.VISIBLE : View.INVISIBLE);
            }
            ImageView splashTop = findViewById(R.id.iv_splash_top);
            if (splashTop != null) {
                splashTop.setVisibility(defaultConfig.isShowAppNameInSplashBottom() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * 协议同意后开始加载
     */
    public void checkWxLogin() {
        // When ensureAgreed returns false, this method starts nothing and sends no statistic.
        if (PrivacyActivity.ensureAgreed(this.activityRef.get())) {
            beginLoad(false);
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send();
        }
    }

    public void beginLoad(boolean reload) {
        // A matching launch source gets the animated progress bar; any other source only briefly
        // shows the user name.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(launchSource)) {
            startProgressAnimation();
        } else {
            showUserName();
        }

        if (resultCallback == null) {
            resultCallback = new SplashResultCallback(this);
            QfqSdkManager.getInstance().addCallback(resultCallback);
        }

        // Retries, manual or automatic, always restart the SDK; a first load starts it only when
        // it is not already active.
        if (reloadRequested || retryCount > 0) {
            reloadRequested = false;
            QfqSdkManager.getInstance().startSdk(getApplication());
        } else if (!QfqSdkManager.getInstance().isStateActive()) {
            QfqSdkManager.getInstance().startSdk(getApplication());
        }
        onSplashFinished();
    }

    private void startProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // Runs from 1 to 99 and never reaches 100 by itself; only showLoginFailed sets the bar to
        // 100.
        progressAnimator = ValueAnimator.ofInt(1, 99);
        final SplashConfig config = SplashAdManager.getInstance().getConfig();
        progressContainer.setVisibility(View.VISIBLE);
        // The config is read once here, so later config changes apply only from the next start.
        progressAnimator.addUpdateListener(animation -> onProgressUpdate(config, animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An active SDK at animation end, even after a cancel, goes to showLoginFailed,
                // which acts only in state 3; the retry logic is skipped either way.
                if (QfqSdkManager.getInstance().isStateActive()) {
                    showLoginFailed();
                    return;
                }
                // Example with an auto-retry limit of 2: the first natural end raises retryCount
                // to 1 and reloads, the second raises it to 2, the third fails 2 < 2 and shows the
                // error.
                if (!progressCancelled && !adShown) {
                    if (config != null && retryCount < config.getAutoRetryTimes()) {
                        retryCount++;
                        beginLoad(true);
                    } else {
                        showLoadError();
                        retryCount = 0;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                progressCancelled = true;
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Example: a configured timeout of 8000 gives an 8 s bar; 0, a negative value or a null
        // config gives 15000.
        long duration = (config != null && config.getLoadSplashTimeout() > 0)
            ? config.getLoadSplashTimeout()
            : MAX_LOAD_TIME;
        progressAnimator.setDuration(duration);
        AnimationUtil.fixDurationScale();
        progressAnimator.start();
        // Reset after start because cancelling the previous animator above set it to true.
        progressCancelled = false;
    }

    private void showLoadError() {
        // Cancelling marks progressCancelled, so the end handler will not start another retry.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        SplashConfig cfg = SplashAdManager.getInstance().getConfig();
        String tips = cfg != null ? cfg.getLoadSplashErrorTips() : null;
        if (TextUtils.isEmpty(tips)) {
            // Subclasses can override getDefaultErrorTips; it is used when the config has no error
            // tips.
            tips = getDefaultErrorTips();
        }
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(tips);
        // The whole progress area becomes the retry target; onRetryClick clears this listener
        // first, so a quick second tap cannot start a second load.
        progressContainer.setOnClickListener(v -> onRetryClick(v));
    }

    private void onProgressUpdate(SplashConfig config, ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        progressBar.setProgress(progress);
        String displayText;
        if (QfqSdkManager.getInstance().isStateActive()) {
            // While the SDK is active the text is formatted with the progress value only, ignoring
            // config templates.
            displayText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
        } else {
            // Reload text receives two arguments (retryCount, progress) and first-load text
            // receives one; a null config or a bad template throws, and the catch falls back to
            // the built-in format.
            if (retryCount > 0) {
                String fallbackFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    String tpl = config.getReloadSplashTips();
                    if (TextUtils.isEmpty(tpl)) {
                        tpl = fallbackFormat;
                    }
                    displayText = String.format(Locale.getDefault(), tpl, retryCount, progress);
                } catch (Exception e) {
                    // The fallback format runs outside the try, so an exception here reaches the
                    // animator update.
                    displayText = String.format(Locale.getDefault(), fallbackFormat, retryCount, progress);
                }
            } else {
                String fallbackFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    String tpl = config.getLoadSplashTips();
                    if (TextUtils.isEmpty(tpl)) {
                        tpl = fallbackFormat;
                    }
                    displayText = String.format(Locale.getDefault(), tpl, progress);
                } catch (Exception e) {
                    displayText = String.format(Locale.getDefault(), fallbackFormat, progress);
                }
            }
        }
        statusText.setText(displayText);
    }

    public void stopProgressAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // The container is hidden even when no animation was running.
        progressContainer.setVisibility(View.GONE);
    }

    private void onRetryClick(View v) {
        progressContainer.setOnClickListener(null);
        reloadRequested = true;
        beginLoad(true);
    }

    private void dispatchResultOnUi(boolean showAd) {
        // runOnUiThread runs the action immediately when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(() -> handleResult(showAd));
    }

    /**
     * SDK 结果回调入口，切换到主线程处理
     */
    public void dispatchResult(boolean showAd) {
        dispatchResultOnUi(showAd);
    }

    private void handleResult(boolean showAd) {
        if (showAd) {
            // Marking the ad as shown stops later animation ends from retrying or showing the load
            // error.
            adShown = true;
            if (isDirectEntry()) {
                showSplashAd();
            } else {
                prepareSplashAd();
            }
            QfqSdkManager.getInstance().requestWeChatBinding(getApplicationContext());
        } else {
            // The non-ad path changes the login button only when the layout has one.
            if (wxLoginButton != null) {
                if (QfqSdkManager.getInstance().isStateActive()) {
                    stopProgressAnimation();
                    // State 3 also shows the login-failed text before the button appears.
                    if (3 == QfqSdkManager.getInstance().getState()) {
                        showLoginFailed();
                    }
                    wxLoginButton.setVisibility(View.VISIBLE);
                } else {
                    wxLoginButton.setVisibility(View.GONE);
                }
            }
        }
        onSplashResult(showAd);
    }

    public void prepareSplashAd() {
        // Non-matching sources clear the container padding so the ad fills it; the loader callback
        // later passes whether the bottom padding is 0 to SplashCoverActivity.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(launchSource)) {
            splashContainer.setPadding(0, 0, 0, 0);
        }
        loadSplashAd();
    }

    public void showSplashAd() {
        prepareSplashAd();
    }

    public String getDefaultErrorTips() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void loadSplashAd() {

        // Each call adds a new listener; on a status the splash opens the main screen, finishes
        // and fades out.
        SplashAdManager.getInstance().addListener(new StatusListener() {
            @Override
            public void setStatus(int status) {
                showUserName();
                openMainScreen();
                finish();
                // Called after finish so the fade applies to this activity's exit.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            @Override
            public void report(String channel, String positionId, String errorMsg) {
                // On an ad error the activity stays open: only the progress stops and the user
                // name is shown.
                stopProgressAnimation();
                showUserName();
            }
        });
        loader.setCallback(new AdLoader.LoadCallback() {
            @Override
            public void onFinish(boolean success) {
                android.app.Activity activity = activityRef.get();
                // The third argument is true when the container's bottom padding is 0, as set by
                // prepareSplashAd or initLoginButton.
                SplashCoverActivity.launch(activity, launchSource, splashContainer.getPaddingBottom() == 0, success);
            }
            @Override
            public void onFailure(String reason) {
                // Failure and timeout both end the splash through SplashAdManager, each with its
                // own code.
                SplashAdManager.getInstance().finishSplash(2);
            }
            @Override
            public void onTimeout() {
                SplashAdManager.getInstance().finishSplash(4);
            }
        });
        SplashConfig config = SplashAdManager.getInstance().getConfig();

        // The ad manager shows the splash directly when the config asks for it or AdManager2 has a
        // ready channel or app info; otherwise the loader runs with the manager's timeout.
        if ((config != null && config.isOriginalLogicLoadSplash())
                || AdManager2.getInstance().getSdkChannelIfReady() != null
                || AdManager2.getInstance().getSdkAppInfo() != null) {
            SplashAdManager.getInstance().showSplash(activityRef.get(), splashContainer, launchSource,
                    !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(launchSource));
        } else {
            loader.loadAdWithTimeout(activityRef.get(), launchSource, SplashAdManager.getInstance().getLoadTimeout());
        }
    }

    private void initLoginButton() {
        wxLoginButton = findViewById(R.id.btn_wx_login);
        // Computed once; the click listener captures this value and decides from it whether the
        // privacy checkbox must be ticked.
        boolean wxEnabled = isWxLoginAvailable();
        CheckBox privacyCheck = findViewById(R.id.cb_privacy);
        if (wxEnabled && privacyCheck != null) {
            privacyCheck.setVisibility(View.VISIBLE);
        }
        if (wxLoginButton != null) {
            wxLoginButton.setOnClickListener(v -> onWxLoginClick(wxEnabled, privacyCheck, v));
        }

        // One-shot flag: when set it marks the session as logged in and is removed at once, so it
        // affects only this launch.
        boolean loginExempted = QfqPreferencesUtil.getBoolean(
                getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loginExempted) {
            QfqSdkManager.getInstance().getSession().setLoggedIn(true);
            QfqPreferencesUtil.remove(
                    getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A logged-in session removes the top image and ad container padding, which changes the
        // padding test in the loader callback.
        if (QfqSdkManager.getInstance().getSession().isLoggedIn()) {
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    private void onWxLoginClick(boolean checkPrivacy, CheckBox privacyCheck, View v) {
        // State 2 is set below before auth is sent; a tap while in state 2 returns early, so one
        // tap cannot start auth twice.
        if (QfqSdkManager.getInstance().getState() == 2) {
            return;
        }
        QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send();
        // The checkbox is enforced only when WeChat login is available and the layout has the
        // checkbox.
        if (checkPrivacy && privacyCheck != null && !privacyCheck.isChecked()) {
            ToastUtils2.showCenterToast(getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }

        // Set before the app id, API and logout checks; the failure branches then report through
        // setLoginFailed.
        QfqSdkManager.getInstance().setState((byte) 2);

        String wxAppId = QfqSdkManager.getInstance().getAppId(getApplicationContext());
        if (TextUtils.isEmpty(wxAppId)) {
            QfqSdkManager.getInstance().setLoginFailed(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            ToastUtils2.showCenterToast(getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).send();
            return;
        }

        // A null API from WeChatHelper ends the attempt as a login failure, with no toast.
        if (WeChatHelper.getOrCreateApi(
                getApplicationContext(),
                QfqSdkManager.getInstance().getAppId(getApplicationContext())) == null) {
            QfqSdkManager.getInstance().setLoginFailed(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).send();
            return;
        }

        // A stored logout flag, defaulting to false, blocks login with a toast.
        boolean sdkLoggedOut = QfqPreferencesUtil.getBoolean(
                getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (sdkLoggedOut) {
            ToastUtils2.showCenterToast(getApplicationContext(), getResources().getString(R.string.qfq_logout));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
             .params(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).send();
            return;
        }

        wxLoginButton.clearAnimation();
        wxLoginButton.invalidate();
        // The button is hidden before auth is sent; handleResult shows it again on a later non-ad
        // result while the SDK is active.
        wxLoginButton.setVisibility(View.GONE);

        WeChatHelper.sendAuth(
                getApplicationContext(),
                QfqSdkManager.getInstance().getAppId(getApplicationContext()));

        // The bar is started only if it is not already running, so a login tap does not reset
        // progress.
        if (progressAnimator == null || !progressAnimator.isRunning()) {
            startProgressAnimation();
        }
    }

    public boolean isWxLoginAvailable() {
        // Needs both a matching manifest meta-data value and a logged-in session.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                   QfqSystemUtil.getMetaData(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})))
                   && QfqSdkManager.getInstance().getSession().isLoggedIn();
    }

    public void showUserName() {
        UserSession config = QfqSdkManager.getInstance().getSession();
        // Only a verified session with a non-empty app name shows the line; it hides again after
        // 500 ms.
        if (config != null && config.isVerified()) {
            String appName = VelmeTro.getAppName();
            if (TextUtils.isEmpty(appName)) {
                return;
            }

            TextView userNameView = findViewById(R.id.tv_user);
            userNameView.setVisibility(View.VISIBLE);
            userNameView.setText(QfqStringUtil.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appName, PlatformFlags.getLimit()));
            userNameView.postDelayed(() -> userNameView.setVisibility(View.GONE), 500);
        }
    }

    private void showLoginFailed() {
        // Acts only in SDK state 3; in any other state it leaves the progress and status text
        // unchanged.
        if (QfqSdkManager.getInstance().getState() != 3) {
            return;
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // Set after the cancel, because the animator alone stops at 99.
        progressBar.setProgress(100);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        progressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The splash is done: the app's account provider opens the main screen (its target activity,
     * SdkApplication.getMainActivityClass2()) before the splash finishes.
     */
    private void openMainScreen() {
        app.router.AccountProvider provider = app.router.AppContext.getAccountProvider();
        if (provider != null) {
            provider.onCreate(this);
        }
    }

    private void exitApp() {
        // The broadcast is sent before finish, so any receivers get it while this activity is
        // still closing.
        Intent broadcastIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendBroadcast(broadcastIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 70, a cancel exits the app, RESULT_OK initializes the SDK bootstrap and then
        // calls onLoginSucceeded, and any other result code is ignored.
        if (requestCode == 70) {
            if (resultCode == Activity.RESULT_CANCELED) {
                exitApp();
            } else if (resultCode == Activity.RESULT_OK) {
                SdkBootstrap.init(getApplication());
                onLoginSucceeded();
            }
        }
    }
}
