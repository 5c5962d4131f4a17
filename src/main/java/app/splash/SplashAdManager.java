/*
 * Runs full-screen splash ads in the main process. initWithConfig loads a SplashConfig and
 * registers a login callback. startSplash opens the configured splash Activity unless a whitelist,
 * the Checker or the ad manager blocks it. Then showSplash or showOtherSplash loads an ad into a
 * container. Results reach the StatusListeners once, through finishSplash with a result code. The
 * fields adShowing, loading and backgroundTime are shared by the ad callbacks, the load-timeout
 * Handler and the app lifecycle observer. After a long enough stay in the background, that
 * observer launches the splash again.
 */
package app.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.sdk.core.splash.base.SplashActivity;
import app.splash.lifecycle.AppLifecycleOwner;
import app.sdk.init.QfqSdkManager;

import app.sdk.core.ads.model.AdSlot2;

import app.ads.VelmeTro;

import app.permission2.ResultCallback;
import app.permission2.Checker;
import app.permission2.StatusListener;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.AdAdapter;

import app.util6.PlatformFlags;
import app.util6.AppInfoUtils2;
import app.util6.ActivityUtils;
import app.util6.ActivityStarter;

import codec.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.ad.AdManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 闪屏广告管理者
 */
public class SplashAdManager {


    public static final String SOURCE_UNKNOWN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SOURCE_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SPLASH_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = SplashAdManager.class.getSimpleName();

    /**
     * Eagerly built singleton. All static entry points reach state through it, so every caller
     * shares one set of listeners and flags.
     */
    private static final SplashAdManager instance = new SplashAdManager();
    /**
     * One-shot listeners: finishSplash notifies and removes each one, so they must be registered
     * again for the next splash.
     */
    private final List<StatusListener> listeners = new ArrayList<>();
    private boolean adShowing = false;
    private boolean loading = false;
    private SplashConfig config;
    /**
     * Starts at 1. It is only stored and returned here, through setSplashState and getSplashState.
     */
    private int splashState = 1;
    /**
     * A System.nanoTime() stamp taken when the app went to the background. Zero means no
     * background period is pending.
     */
    private long backgroundTime;
    private Checker splashCallback;
    private String currentSource;
    private static final int TIMEOUT_WHAT = 46;
    /**
     * Runs on the main looper, so the timeout path calls finishSplash with code 4 on the UI
     * thread. It handles only messages with what TIMEOUT_WHAT, which loadAndShowAd posts.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMEOUT_WHAT) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finishSplash(4);
            }
        }
    };

    private SplashAdManager() {

    }

    public static SplashAdManager getInstance() {
        return instance;
    }

    /**
     * 显示闪屏 Activity
     *
     * @param context context
     */
    public static void showSplashActivity(Context context) {
        startSplash(context, null);
    }

    /**
     * Called once an ad is actually visible. It stops the pending load timeout so it can no longer
     * end the splash with code 4. It reports to listeners without removing them, so they still get
     * the final status.
     */
    private void dispatchAdShow(String adCode, String adShowAdapter, String adShowAdapterSource) {
        cancelTimeout();
        for (StatusListener listener : listeners) {
            listener.report(adCode, adShowAdapter, adShowAdapterSource);
        }
    }

    /**
     * 是否正在加载闪屏广告
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * 广告是否正在展示中
     */
    public boolean isAdShowing() {
        return adShowing;
    }

    public void initialize(Application app) {
        initWithConfig(app, null);
    }

    /**
     * 仅在主进程中初始化
     */
    public void initWithConfig(Application application, SplashConfig splashConfig) {
        // Config and the login callback are only set up in the main process. Elsewhere config
        // stays null, and getConfig() callers such as startSplash and restart then have nothing to
        // dereference.
        if (!AppInfoUtils2.isMainProcess(application)) {
            return;
        }
        //加载配置信息
        loadConfig(application, splashConfig);
        //添加统一 SDK 登录回调
        QfqSdkManager.getInstance().addCallback(new ResultCallback(this, application));
    }

    /**
     * 读取闪屏配置类, 支持外部自定义
     */
    private void loadConfig(Context context, SplashConfig splashConfig) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Priority: the JSON stored in preferences under CONFIG_KEY, then the config passed by the
        // caller, then a default SplashConfig. So config is non-null after this.
        SplashConfig cloudConfig = QfqStringUtil.fromJson(QfqPreferencesUtil.getString(context, CONFIG_KEY), SplashConfig.class);
        if (cloudConfig == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cloudConfig = splashConfig;
        }
        if (cloudConfig == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            cloudConfig = new SplashConfig();
        }
        this.config = cloudConfig;
    }

    public SplashConfig getConfig() {
        return config;
    }

    /**
     * 完成闪屏广告
     * 当广告展示完毕，或广告被点击时，请调用此方法
     */
    public void finishSplash(int splashResultCode) {
        adShowing = false;
        loading = false;
        // Code 4 comes from the timeout message itself, so there is nothing left to cancel in that
        // case. Every other code cancels the pending timeout.
        if (splashResultCode != 4) {
            cancelTimeout();
        }
        // Iterator.remove lets each listener get setStatus once and leave the list in the same
        // pass. The list is empty afterwards.
        for (Iterator<StatusListener> it = listeners.iterator(); it.hasNext(); ) {
            StatusListener listener = it.next();
            listener.setStatus(splashResultCode);
            it.remove();
        }
    }

    public int getSplashState() {
        return splashState;
    }

    /**
     * 闪屏广告加载超时时间，
     * 如果超时时间后广告仍未加载则放弃展示闪屏广告
     */
    public long getLoadTimeout() {
        // Falls back to 15000 ms when there is no config or the configured value is zero or
        // negative. For example, a configured 3000 gives 3000 and -1 gives 15000.
        if (config == null || config.getLoadSplashTimeout() <= 0) {
            return 15 * 1000;
        }
        return config.getLoadSplashTimeout();
    }

    public void setSplashState(int splashState) {
        this.splashState = splashState;
    }

    /**
     * 注册回调接口
     */
    public void addListener(StatusListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are ignored, so a listener is notified at most once per splash.
        if (listeners.contains(listener)) return;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        listeners.add(listener);
    }

    /**
     * Same null and duplicate rules as addListener. The index must lie between 0 and the list
     * size, or List.add throws IndexOutOfBoundsException.
     */
    public void insertListener(int index, StatusListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) return;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        listeners.add(index, listener);
    }

    private void cancelTimeout() {
        // removeCallbacksAndMessages(null) clears everything queued on this Handler, not just the
        // timeout. This only runs when a timeout is pending.
        if (timeoutHandler.hasMessages(TIMEOUT_WHAT)) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setAdShowing(boolean shown) {
        this.adShowing = shown;
    }

    /**
     * 是否闪屏超时
     */
    public boolean isTimeout() {
        // Only counts when the config enables it and a background stamp exists. The nanosecond gap
        // is turned into milliseconds: 8,000,000,000 ns gives 8000 ms, which times out only if
        // getMaxTimeout() is below 8000.
        if (null != config && config.isSupportTimeoutStarted()) {
            if (backgroundTime == 0) {
                return false;
            }
            long duration = (System.nanoTime() - backgroundTime) / (1000 * 1000L);
            if (duration > config.getMaxTimeout()) {
                return true;
            }
        }
        return false;
    }

    public void setSplashListener(Checker splashCallback) {
        this.splashCallback = splashCallback;
    }

    public Checker getSplashListener() {
        return splashCallback;
    }

    public String getCurrentSource() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null source gives SOURCE_UNKNOWN. A source equal to SOURCE_UNKNOWN gives
        // SOURCE_DEFAULT, and any other value gives SOURCE_UNKNOWN.
        if (null == currentSource) {
            return SOURCE_UNKNOWN;
        }
        return currentSource.equals(SOURCE_UNKNOWN) ? SOURCE_DEFAULT : SOURCE_UNKNOWN;
    }

    public void setupLifecycle(Application application, boolean enable) {
        observeAppLifecycle(application, enable);
    }

    /**
     * 监听 Application 生命周期
     */
    private void observeAppLifecycle(Application application, boolean enable) {
        // Registers the observer only when enabled and PlatformFlags allows it. Calling this more
        // than once adds another observer each time.
        if (enable && PlatformFlags.isSupported()) {
            AppLifecycleOwner.getInstance().getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Marks the start of the background period that isTimeout measures.
                    backgroundTime = System.nanoTime();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Before login succeeds, a background period is discarded and no splash is
                    // started.
                    if (!QfqSdkManager.getInstance().isLoginSuccess()) {
                        backgroundTime = 0;
                        return;
                    }

                    // Relaunches only after a long enough absence, when no ad is on screen and no
                    // splash Activity is already up. The launch source comes from
                    // getCurrentSource.
                    if (isTimeout() && !isAdShowing() && !SplashActivity.splashActive) {
                        loading = true;
                        startSplash(application, getCurrentSource());
                    }
                    // Cleared on every return to the foreground, so each background period is
                    // judged once.
                    backgroundTime = 0;
                }
            });
        }
    }

    /**
     * Loads an ad, either native or reward-by-code, and shows it in the container. A null or empty
     * extraInfo selects the native path with a load timeout. Any other value selects
     * loadRewardByCode with that value. Every outcome ends in finishSplash, except a native
     * request made while a timeout is already pending.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    private void loadAndShowAd(Activity activity, ViewGroup container, String entryAdCode, String extraInfo, boolean isOtherSplash) {
        // 广告管理平台配置忽略广告展示，不请求广告
        if (AdManager.getInstance().isIgnoreAd(entryAdCode)) {
            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), entryAdCode, extraInfo);
            finishSplash(0);
            return;
        }
        // The accepted height is the screen height plus VelmeTro.getScreenFlag minus the
        // container's bottom padding. For example, 2000 px, a flag value of 80 and 200 px padding
        // give 1880.
        int realHeight = QfqDensityUtil.getScreenHeight(activity.getApplicationContext()) + VelmeTro.getScreenFlag(activity) - container.getPaddingBottom();
        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), entryAdCode, extraInfo, realHeight);
        AdSlot2 adSlot2 = new AdSlot2.Builder().adCode(entryAdCode).adViewAcceptedSize(QfqDensityUtil.getScreenWidth(activity.getApplicationContext()), realHeight).isOtherSplash(isOtherSplash).build();
        final AdAdapter adAdapter;
        if (TextUtils.isEmpty(extraInfo)) {
            // A pending timeout means a native load is already running, so this request returns
            // without loading and without calling finishSplash.
            if (timeoutHandler.hasMessages(TIMEOUT_WHAT)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Arms the load timeout. If no ad shows before getLoadTimeout() ms, the Handler ends
            // the splash with code 4.
            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_WHAT, getLoadTimeout());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            adAdapter = AdSdkFacade.getAdManager().loadNative(adSlot2, activity);
        } else {
            adAdapter = AdSdkFacade.getAdManager().loadRewardByCode(adSlot2, extraInfo, activity);
        }
        // No adapter means nothing can be shown, so the splash ends at once with code 2.
        if (adAdapter == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            finishSplash(2);
            return;
        }
        QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).send();
        // Caching is off when there is no config.
        boolean shouldCache = config == null ? false : config.isShouldCache();
        // Set before showAd so isAdShowing already blocks the foreground relaunch while the ad
        // loads. finishSplash or the Activity's ON_DESTROY clear it again.
        adShowing = true;
        adAdapter.showAd(container, new AdAdapter.AdListener2() {

            @Override
            public void onAdShow(String adShowAdapter, String adShowAdapterSource) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading = false;
                // currentSource is only updated when the entry code matches one of two fixed
                // codes. Any other code leaves the previous value.
                if (entryAdCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || entryAdCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    currentSource = entryAdCode;
                }
                dispatchAdShow(entryAdCode, adShowAdapter, adShowAdapterSource);
            }

            @Override
            public void onAdClicked() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClose() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finishSplash(1);
            }

            @Override
            public void onSkip() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finishSplash(0);
            }

            @Override
            public void onTimeout() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finishSplash(1);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A native-path error triggers one retry with a fixed extraInfo string. When that
                // string is non-empty, the retry takes the reward-by-code branch, and a further
                // error ends with code 2.
                if (TextUtils.isEmpty(extraInfo)) {
                    loadAndShowAd(activity, container, entryAdCode, StringDecoder.decode(new byte[]{}, new byte[]{}), isOtherSplash);
                } else {
                    finishSplash(2);
                }
            }
        }, shouldCache);

        // Ties the adapter to the host Activity's lifecycle. Activities that are not a
        // ComponentActivity get no automatic cleanup.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        // The observer removes itself first, so the adapter is destroyed only
                        // once. adShowing is cleared even if no close callback arrived.
                        adAdapter.destroy();
                        // Activity 销毁时，将 adShowing 至为 false
                        if (isAdShowing()) {
                            adShowing = false;
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            });
        }
    }

    /**
     * 显示闪屏广告紧张的代码
     *
     * @param context   Context 可以为 Application
     * @param broadcast 调用来源
     */
    public static void startSplash(Context context, String broadcast) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // For the two known sources, nothing opens while the top Activity is on the splash
        // whitelist. This return does not call finishSplash, so listeners stay registered.
        if (SOURCE_UNKNOWN.equals(broadcast) || SOURCE_DEFAULT.equals(broadcast)) {
            ComponentName componentName = ActivityUtils.getTopComponent(context);
            if (componentName != null) {
                String activityName = componentName.getClassName();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                for (String black : IQfqModule.splashWhiteList) {
                    if (black.equals(activityName)) {
                        return;
                    }
                }
            }
        }
        Checker callback = getInstance().getSplashListener();
        // A Checker that rejects the source, or an ignored ad code below, ends the splash with
        // code 3 and no Activity is started.
        if (callback != null) {
            if (!callback.isValid(broadcast)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                SplashAdManager.getInstance().finishSplash(3);
                return;
            }
        }

        if (AdManager.getInstance().isIgnoreAd(broadcast)) {
            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), broadcast);
            SplashAdManager.getInstance().finishSplash(3);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), broadcast);
        // Requires config to be loaded by initWithConfig in this process. The source is passed to
        // the splash Activity in the extras bundle.
        Intent intent = new Intent(context, getInstance().getConfig().getSplashActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(bundle);
        // overridePendingTransition works only on an Activity, so an Application context gets only
        // FLAG_ACTIVITY_NO_ANIMATION.
        ActivityStarter.startActivity(context, intent);
        if (context instanceof Activity) {
            //注意：不想闪屏 Activity 有转场动画
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 重新打开闪屏页
     */
    public static void restart(Context context) {
        Intent intent = new Intent(context, getInstance().getConfig().getSplashActivity());
        // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK drops the existing task,
        // so the splash becomes the only Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static Set<String> getSplashWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    public void showSplash(Activity activity, ViewGroup container, String entryAdCode, boolean isOtherSplash) {
        // A null extraInfo always takes the native path with the load timeout.
        loadAndShowAd(activity, container, entryAdCode, null, isOtherSplash);
    }

    /**
     * 接发生成外部请求展示闪屏广告
     *
     * @param activity     Activity 必须是 Activity 的实例对象
     * @param container    广告展示容器
     * @param entryAdCode  sdk 设置展示的广告位编号
     * @param isOtherSplash  是否是其它闪屏，即是否是通过闪屏配置的闪屏广告
     *                       true 表示是其它闪屏，false 表示不是其它闪屏
     */
    public void showOtherSplash(Activity activity, ViewGroup container, String entryAdCode, boolean isOtherSplash, boolean mustCache) {
        // With mustCache, a fixed extraInfo string is passed, which sends the request to
        // loadRewardByCode when that string is non-empty. Otherwise the call behaves like
        // showSplash.
        loadAndShowAd(activity, container, entryAdCode, mustCache ? StringDecoder.decode(new byte[]{}, new byte[]{}) : null, isOtherSplash);
    }

    /**
     * 展示闪屏，可接收 App 端外部闪屏配置
     *
     * @param activity    Activity 必须是 Activity 的实例对象
     * @param container   广告展示容器
     * @param adCode      统一 SDK 闪屏广告位编号
     */
    public void showSplash(Activity activity, ViewGroup container, String adCode) {
        // Always marks the request as another splash (isOtherSplash true).
        showSplash(activity, container, adCode, true);
    }

}
