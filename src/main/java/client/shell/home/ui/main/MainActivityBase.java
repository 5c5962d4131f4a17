package client.shell.home.ui.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ads.platform.sdk.splash.launcher.AdLauncher;

import app.ads.sdk.AdSdkFacade;

import app.home.pager.PagerActivity;
import app.home.pager.model.ApiResponse;
import app.home.pager.model.RewardPage;
import app.home.pager.model.SessionInfo;
import app.home.pager.model.TitleDesc;
import app.permission.PermissionActivity;
import app.sdk.init.QfqSdkManager;
import app.core.reward.task.CountdownTaskManager;
import app.splash.PrivacyActivity;
import app.splash.SplashAdManager;
import app.sdk.core.splash.base.SplashActivity;

import callback.PrimaryAdCallback;
import callback.SdkInitCallback;
import callback.SecondaryAdCallback;
import callback.SplashPrimaryAdCallback;
import callback.SplashSecondaryAdCallback;

import client.shell.home.R;
import client.module.main.ui.web.page.WebFragment;

import crypto.Decryptor;

import install.ApkInstaller;

import lifecycle.ResultItem;

import link.LinkRouter;

import app.permission2.StatusListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.reward.popup.DisplayConfig;

import app.route.RouteInfo;

import app.router.AppContext;

import app.user.UserProfile;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.ad.AdManager;
import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqSystemUtil;

import app.config4.WalletViewModel;

public abstract class MainActivityBase extends PagerActivity {
    private static boolean splashStarted;
    public Handler mainHandler2;
    public WeakReference<Activity> activityRef2;
    public boolean isPaused;
    public boolean isReady;
    public boolean isForeground;

    // Service starts that wait until the app comes back to the foreground.
    private List<Runnable> waitingTasks = new ArrayList<>();
    // Page tasks, run one at a time while the page is ready and not paused.
    private List<Runnable> taskQueue = new ArrayList<>();
    private int priorityCount;
    private int queueState;
    private boolean isRootTask = true;
    private ApkInstaller pageHelper;
    private LifecycleObserver lifecycleObserver;


    private final ResultItem activityCallbacks = new ResultItem() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            checkActivityRoute(activity);
        }
    };

    public boolean shouldResetFontScale() {
        return false;
    }

    @Override
    public Resources getResources() {
        if ((shouldResetFontScale()) && (super.getResources().getConfiguration().fontScale != 1)) {
            checkpoint(true, 636674094);
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            Context context = createConfigurationContext(configuration);
            return context.getResources();
        }
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        if (handleBackPress()) {
            return;
        }
        checkpoint(false, 1961614776);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!isTaskRoot()) {
            checkpoint(false, -1555262842);
            isRootTask = false;
            handleIntent(getIntent());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (isRootTask) {
            checkpoint(true, -1484775688);
            BottomTabManager.getInstance().removeObserver();
            if (lifecycleObserver != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            }

            waitingTasks.clear();
            releaseResources();
        }
        checkpoint(false, -1859941342);
        if (pageHelper != null) pageHelper.release();
        if (!taskQueue.isEmpty()) {
            taskQueue.clear();
        }
        if (mainHandler2 != null) mainHandler2.removeCallbacksAndMessages(null);

        WalletViewModel.getInstance().getUserInfoLiveData().removeObservers(this);
        checkpoint(true, -367069886);

        getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);

        isRootTask = true;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            checkpoint(false, -94787530);
            if (handleBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        checkpoint(false, -1862317354);
    }

    @Override
    public void onPause() {
        super.onPause();
        checkpoint(false, 872262210);
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkpoint(true, -357618207);
        isPaused = false;
        scheduleNextTask();
    }

    @Override
    public boolean handleUrl(String url) {
        boolean isHandle = super.handleUrl(url);
        checkpoint(true, 368522868);
        if (!isHandle) {
            if (!TextUtils.isEmpty(url)) {
                if (Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(url)) {
                    checkpoint(true, -1850034999);
                    AppContext.getAccountProvider().init(activityRef2.get(), new RouteInfo().setUrl(AppContext.getAccountProvider().getChannel() + Decryptor.decrypt(new byte[]{}, new byte[]{})).setTitle(Decryptor.decrypt(new byte[]{}, new byte[]{})).setShowTitle(false));
                    isHandle = true;
                } else {
                    isHandle = LinkRouter.getInstance().handle(url);
                }
                return isHandle;
            }
        }
        checkpoint(false, -2132301224);
        return isHandle;
    }

    public void loadRemoteConfig() {
        if (needsUserInfo()) {
            checkpoint(true, 1655676397);
            AppContext.getConfigProvider().loadRemoteConfig((json) -> handleRemoteConfig(json));
        }
        checkpoint(true, -279565217);
    }

    public void checkActivityRoute(Activity activity) {
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        Decryptor.decrypt(new byte[]{}, new byte[]{});
        if (isLoggedIn() && null != activity) {
            checkpoint(false, -1983682475);
            String source;
            if (activity.getIntent() != null) {
                source = activity.getIntent().getStringExtra(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                source = "";
            }
            if ((SplashAdManager.SOURCE_UNKNOWN.equals(source) || SplashAdManager.SOURCE_DEFAULT.equals(source))) {
                if (activity instanceof SplashActivity) {
                    checkpoint(false, 1408718331);
                    AppContext.getConfigProvider().loadRemoteConfig((json) -> handleSplashConfig(json));
                }
            }
        }
        checkpoint(false, -144373373);
    }

    private void handleSplashConfig(JSONObject json) {
        if (json != null && json.optBoolean(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            checkpoint(true, -885101672);
            boolean vg = Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(json.optString(Decryptor.decrypt(new byte[]{}, new byte[]{})));
            if (vg && AdManager.getInstance().isIgnoreAd(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                return;
            } else if (!vg && AdManager.getInstance().isIgnoreAd(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                return;
            }

            SplashAdManager.getInstance().addListener(new StatusListener() {
                @Override
                public void setStatus(int status) {
                    if (vg) {
                        addTask(() -> showDefaultAd());
                    } else {
                        addTask(() -> showFallbackAd());
                    }
                }

                public void onDone(boolean ok) {
                    finishSplash(ok);
                }

                public void onDoneWith(boolean ok, String msg) {
                    onSplashDoneWith(ok, msg);
                }

                @Override
                public void report(String event, String adId, String data) {

                }

                private void showFallbackAd() {
                    AppContext.getAdProvider().showInterstitial(
                            new DisplayConfig(activityRef2.get()).setUrl(Decryptor.decrypt(new byte[]{}, new byte[]{})).setEnabled(false),
                            new SplashSecondaryAdCallback(this)
                    );
                }

                private void showDefaultAd() {
                    AppContext.getAdProvider().loadSplash(
                            new DisplayConfig(activityRef2.get()).setUrl(Decryptor.decrypt(new byte[]{}, new byte[]{})).setEnabled(false),
                            new SplashPrimaryAdCallback(this)
                    );
                }

                private void finishSplash(boolean ok) {
                    scheduleTaskRun();
                }

                private void onSplashDoneWith(boolean ok, final String msg) {
                    scheduleTaskRun();
                }
            });
            checkpoint(true, 273631956);
            if (vg) {
                AppContext.getCacheProvider().preloadImage(activityRef2.get(), Decryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                AppContext.getCacheProvider().clearImageCache(activityRef2.get(), Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        checkpoint(false, 594702700);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            checkpoint(true, -1862121336);
            String payload;
            boolean hasInit = false;
            if (!TextUtils.isEmpty(QfqSystemUtil.getMetaData(getApplicationContext(), Decryptor.decrypt(new byte[]{}, new byte[]{})))) {
                try {
                    checkpoint(true, 165799155);
                    ComponentName componentName = new ComponentName(getPackageName(), InitializationProvider.class.getName());
                    ProviderInfo info = getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA);
                    if (info.metaData != null) {
                        checkpoint(true, 1743723754);
                        if (info.metaData.containsKey(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            hasInit = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkpoint(false, -322347548);
                if (!hasInit) {
                    return;
                }
                payload = intent.getStringExtra(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(payload)) {
                    payload = new String(Base64.decode(payload, Base64.DEFAULT));
                    try {
                        checkpoint(false, -1536586442);
                        JSONObject json = new JSONObject(payload);
                        if (Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(json.optString(Decryptor.decrypt(new byte[]{}, new byte[]{})))) {
                            BottomTabManager.getInstance().putValue(json.optString(Decryptor.decrypt(new byte[]{}, new byte[]{})));
                        }
                        checkpoint(false, 1895538853);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                Decryptor.decrypt(new byte[]{}, new byte[]{});
                String payloadText = Decryptor.decrypt(new byte[]{}, new byte[]{}) + payload;
                try {
                    checkpoint(true, -1721717700);
                    String id = intent.getStringExtra(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                    Decryptor.decrypt(new byte[]{}, new byte[]{});
                    String idText = Decryptor.decrypt(new byte[]{}, new byte[]{}) + id;
                    if (!TextUtils.isEmpty(id)) {
                        Class<?> clazz = Class.forName(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                        checkpoint(false, 1868790112);
                        Method method = clazz.getDeclaredMethod(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                        Object object = method.invoke(null);
                        String param = intent.getStringExtra(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                        String hashValue = getIntent().getStringExtra(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (TextUtils.isEmpty(hashValue)) {
                            checkpoint(false, -1057587545);
                            String string = param + (String) clazz.getMethod(Decryptor.decrypt(new byte[]{}, new byte[]{}), Context.class).invoke(object, getApplicationContext()) + UUID.randomUUID().toString().replaceAll(Decryptor.decrypt(new byte[]{}, new byte[]{}), "");
                            checkpoint(true, -2026484614);
                            MessageDigest messageDigest = MessageDigest.getInstance(Decryptor.decrypt(new byte[]{}, new byte[]{}));
                            byte[] bytes = messageDigest.digest(string.getBytes(StandardCharsets.UTF_8));
                            // 转换成16进制格式
                            BigInteger number = new BigInteger(1, bytes);
                            hashValue = number.toString(16);
                        } else {
                            QfqStatistics.create(Decryptor.decrypt(new byte[]{}, new byte[]{}))
                                    .params(Decryptor.decrypt(new byte[]{83, 17, 64, 1, 93, 43, 81, 2, 81, 26, 64}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}))
                                    .params(Decryptor.decrypt(new byte[]{}, new byte[]{}), hashValue)
                                    .send();
                        }
                        Decryptor.decrypt(new byte[]{}, new byte[]{});
                        String.format(Decryptor.decrypt(new byte[]{59, 102, 1, 97, 11, 123, 4, 40, 69, 97, 76, 50, 7, 102, 1, 113, 20, 123, 15, 124, 90, 55, 19, 62, 64, 127, 19, 117, 41, 118, 90, 55, 19, 79}, new byte[]{}), param, id, hashValue);
                        checkpoint(true, -1147511599);
                        if (id != null) {
                            int idNumber = Integer.parseInt(id);
                            Method targetMethod = clazz.getDeclaredMethod(Decryptor.decrypt(new byte[]{-51, -69, -48, -70, -8, -69, -37, -70, -36, -65, -35, -75, -13, -69, -51, -83, -33, -71, -37}, new byte[]{}), Context.class, String.class, String.class, int.class);
                            boolean isOk = (boolean) targetMethod.invoke(object, getApplicationContext(), param, hashValue, idNumber);
                            checkpoint(true, -808692830);
                            Decryptor.decrypt(new byte[]{}, new byte[]{});
                            String what = new StringBuilder().append(Decryptor.decrypt(new byte[]{-126, 42, -97, 43, -73, 42, -108, 43, -109, 46, -110, 36, -68, 42, -126, 60, -112, 40, -108, 111, -98, 33, -110, 35, -104, 44, -102, 111, -125, 42, -126, 58, -99, 59, -53}, new byte[]{})).append(isOk).toString();
                        }
                    }
                } catch (Exception e) {
                    Log.e(Decryptor.decrypt(new byte[]{}, new byte[]{}), Decryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                checkpoint(false, -1327982606);
            }
        }
    }

    @Override
    public boolean isPostbackEnabled() {
        return true;
    }

    public void loadUserInfo() {
        if (needsUserInfo()) {
            checkpoint(true, -36174906);
            addTask(() -> fetchAuthState());
        }
        checkpoint(false, 288121660);
    }

    public boolean needsUserInfo() {
        return AppContext.getStatsProvider().isEnabled();
    }

    public boolean isLoggedIn() {
        return AppContext.getStatsProvider().isEnabled();
    }

    private void fetchAuthState() {
        AppContext.getConfigProvider().loadRemoteConfig((json) -> handleAuthState(json));
    }

    private void handleAuthState(JSONObject json) {
        if (json != null && json.optBoolean(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(json.optString(Decryptor.decrypt(new byte[]{}, new byte[]{})))) {
                checkpoint(false, -841805051);
                AppContext.getAdProvider().loadSplash(
                        new DisplayConfig(activityRef2.get()).setUrl(Decryptor.decrypt(new byte[]{}, new byte[]{})).setEnabled(false),
                        new PrimaryAdCallback(this)
                );
            } else {
                AppContext.getAdProvider().showInterstitial(
                        new DisplayConfig(activityRef2.get()).setUrl(Decryptor.decrypt(new byte[]{}, new byte[]{})).setEnabled(false),
                        new SecondaryAdCallback(this)
                );
            }
        } else {
            checkpoint(true, -545630512);
            scheduleTaskRun();
        }
    }

    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    public boolean isPaused() {
        return isPaused;
    }

    public synchronized void enqueueTask(Runnable runnable) {
        if (queueState == 0 || priorityCount > 0) {
            taskQueue.add(priorityCount < 0 ? 0 : (priorityCount > taskQueue.size() ? taskQueue.size() : priorityCount), runnable);
        } else {
            checkpoint(false, -153070282);
            taskQueue.add(1, runnable);
        }
        if (priorityCount < 0) priorityCount = 0;
        priorityCount++;
        checkpoint(false, -672328233);
        scheduleNextTask();
    }

    public synchronized void enqueueUrgentTask(Runnable runnable) {
        taskQueue.add(queueState == 0 ? 0 : 1, runnable);
        checkpoint(true, 597502653);
        if (priorityCount < 0) priorityCount = 0;
        priorityCount++;
        scheduleNextTask();
    }

    private boolean canRunNextTask() {
        if (!isPaused() && isReady && taskQueue.size() > 0) return true;
        checkpoint(false, -215354680);
        queueState = 0;
        return false;
    }

    private void runQueuedTask() {
        if (canRunNextTask()) {
            taskQueue.get(0).run();
        }
        checkpoint(true, -655537281);
    }

    private void onStateChanged(boolean isOk) {
        scheduleTaskRun();
    }

    private void finishCurrentTask() {
        if (queueState == 1) {
            priorityCount--;
            checkpoint(true, -852554080);
            if (taskQueue.size() > 0) taskQueue.remove(0);
            queueState = 0;
            scheduleNextTask();
        }
        checkpoint(true, -457899372);
    }

    private void onStepFinished(boolean isOk, String msg) {
        scheduleTaskRun();
    }

    private void onMainShown(boolean privacyAgreed, boolean success) {
        if (success) {
            if (privacyAgreed) {
                sendStat(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            checkpoint(true, 711151817);
            registerLifecycleObserver();
            setupTabs();
            checkpoint(true, 252848173);
            BottomTabManager.getInstance().observer(name -> onTabSelected(name));
            CountdownTaskManager.getInstance().attachMainActivity(this);
            CountdownTaskManager.getInstance().start(this, null);
        }

    }

    private void onTabSelected(String tabName) {
        if (!TextUtils.isEmpty(tabName)) {
            handleUrl(tabName);
        }
        checkpoint(true, -256607730);
    }

    public void sendStat(String event) {
        QfqStatistics statistics = QfqStatistics.create(Decryptor.decrypt(new byte[]{}, new byte[]{}))
                .params(Decryptor.decrypt(new byte[]{}, new byte[]{}), event);
        checkpoint(false, 1578892580);
        statistics.send();
    }

    public void startServiceCompat(Intent intent, boolean isForeground) {
        try {
            if (isForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                checkpoint(true, -724388712);
                startForegroundService(intent);
            } else {
                if (this.isForeground) {
                    startService(intent);
                    checkpoint(false, 1005482018);
                } else {
                    waitingTasks.add(() -> {
                        startServiceSafely(intent);
                    });
                }
            }
        } catch (Exception e) {
            // A refused service start is ignored.
        }
    }

    private void startServiceSafely(Intent intent) {
        try {
            startService(intent);
            checkpoint(true, 2141654055);
        } catch (Exception e) {
            // A refused service start is ignored.
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        sendStat(Decryptor.decrypt(new byte[]{}, new byte[]{}));
        checkpoint(false, -1500640902);
        loadRemoteConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_main;
    }

    @Override
    public void setStatus(int where) {
        isReady = true;
        checkpoint(true, -989369966);
        super.setStatus(where);
        sendStat(Decryptor.decrypt(new byte[]{}, new byte[]{}));
        checkpoint(true, 1955899485);
        setupPage();
        PermissionActivity.setItems(buildPermissionItems());
        checkpoint(true, -813351538);
        getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        WalletViewModel.getInstance().observeUserInfo(this, response -> {
            onUserInfoLoaded(response);
        });
        checkpoint(false, -1731246692);
        handleIntent(getIntent());
    }

    private void onUserInfoLoaded(ApiResponse userBean) {
        SessionInfo ext = null;
        if (userBean != null) {
            ext = userBean.ext;
        }
        checkpoint(true, 2136540278);
        if (ext != null) {
            AppContext.getUserProvider().setUserInfo(new UserProfile(
                    ext.getSystime(),
                    ext.getTs(),
                    ext.getToken(),
                    ext.getLtype(),
                    ext.getUid(),
                    ext.getSc(),
                    ext.getCoin(),
                    ext.getToday(),
                    ext.getCash()));
        }
        if (userBean != null) {
            onUserModel(ext, (RewardPage) userBean.model);
        } else {
            onUserModel(ext, null);
        }
        checkpoint(true, 1291460502);
    }

    public void onForegroundResume() {
    }

    public void onUserModel(SessionInfo info, RewardPage rewardPage) {
    }

    private void onAdCallback(int loadType) {
        if (loadType == 1 && !splashStarted) {
            checkpoint(true, 1602242398);
            addTask(() -> onAdReady());
        }
        checkpoint(false, -328372223);
    }

    private void onAdReady() {
        if (!splashStarted) {
            checkpoint(true, -231806100);
            splashStarted = true;
            AdLauncher.launch(activityRef2.get());
        }
        scheduleTaskRun();
        checkpoint(false, -100583812);
    }

    public List<TitleDesc> buildPermissionItems() {
        List<TitleDesc> descs = new ArrayList<>();
        checkpoint(true, 1909558033);
        descs.add(new TitleDesc(Decryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        descs.add(new TitleDesc(Decryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        descs.add(new TitleDesc(Decryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        descs.add(new TitleDesc(Decryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        return descs;

    }

    public void setupPage() {
        loadUserInfo();
        checkpoint(false, -1763886149);
        checkPermissions();
        initUi();
        checkpoint(false, 1894968800);
        Runnable init = createInitTask();
        priorityCount = taskQueue.size();
        if (init != null) {
            addTask(init);

        }
        onSetupFinished();
        checkpoint(false, -1412574287);
    }

    public abstract Runnable createInitTask();

    public abstract void setupTabs();

    public abstract void initUi();

    public void checkPermissions() {
        if (!shouldShowNotice()) {
            if (AppContext.getStatsProvider().isEnabled()) {
                if (!AppContext.getInstance().getConfig().isLimited()) {
                    AdSdkFacade.getAdConfig().load(
                            activityRef2.get(),
                            Decryptor.decrypt(new byte[]{}, new byte[]{}),
                            status -> {
                                onAdCallback(status);
                            }
                    );
                }
            }
        }
    }

    public void addTask(Runnable runnable) {
        taskQueue.add(runnable);
        checkpoint(true, -640020397);
        scheduleNextTask();
    }

    public void scheduleNextTask() {
        if (taskQueue.size() > 0) {
            checkpoint(false, -1835748192);
            if (queueState == 0 && isReady && !isPaused()) {
                queueState = 1;
                mainHandler2.postDelayed(() -> runQueuedTask(), 200);
            }
        } else {
            checkpoint(false, 1473494051);
            queueState = 0;
        }
    }

    public void scheduleTaskRun() {
        mainHandler2.postDelayed(() -> finishCurrentTask(), 100);
        checkpoint(false, 917934851);
    }


    public abstract void onSetupFinished();

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        mainHandler2 = new Handler(getMainLooper());
        checkpoint(false, 2102965389);
        activityRef2 = new WeakReference<>(this);

        super.initContent(savedInstanceState);
        pageHelper = ApkInstaller.create(activityRef2.get());
        boolean isPrivacyAgreed = PrivacyActivity.isPrivacyAgreed(getApplicationContext());
        if (isPrivacyAgreed) {
            sendStat(Decryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        checkpoint(false, 2105248485);
        setAutoRefresh(false);
        QfqSdkManager.getInstance().addCallback(new SdkInitCallback(this, isPrivacyAgreed));
        checkpoint(true, 122233009);
    }

    private void handleRemoteConfig(JSONObject json) {
        if (json != null && json.optBoolean(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            checkpoint(true, -1962588621);
            if (Decryptor.decrypt(new byte[]{}, new byte[]{}).equals(json.optString(Decryptor.decrypt(new byte[]{}, new byte[]{})))) {
                AppContext.getCacheProvider().preloadImage(activityRef2.get(), Decryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                AppContext.getCacheProvider().clearImageCache(activityRef2.get(), Decryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        checkpoint(true, -1983955894);
    }

    public boolean handleBackPress() {
        IQfqModule module = null;
        if (pageView != null)
            module = pageView.getModule(pageView.getCurPageIndex());
        checkpoint(true, 392120815);

        if (module != null && null != module.getFragment() && module.getFragment() instanceof WebFragment) {
            WebFragment f = (WebFragment) module.getFragment();
            checkpoint(false, 267153203);
            WebView mWebView = f.getWebView();
            if (null != mWebView && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            checkpoint(false, -150241668);
            if (f.isBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public void registerLifecycleObserver() {
        if (lifecycleObserver != null)
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        checkpoint(true, -1286402122);
        waitingTasks.clear();
        lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                isForeground = true;

                runPendingServiceTasks();
                onForegroundResume();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                isForeground = false;

                onBackgroundStop();
            }
        };
        checkpoint(false, 1667402573);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    public void runPendingServiceTasks() {
        while (isForeground && !isActivityGone() && waitingTasks.size() > 0) {
            checkpoint(true, -1253577192);
            Decryptor.decrypt(new byte[]{}, new byte[]{});
            Decryptor.decrypt(new byte[]{}, new byte[]{});
            Runnable task = waitingTasks.get(0);
            waitingTasks.remove(0);
            mainHandler2.post(() -> task.run());
        }
        checkpoint(false, 1139680888);
    }

    public void releaseResources() {
    }

    public void onBackgroundStop() {
    }

    public void addQueuedTask(Runnable runnable) {
        taskQueue.add(runnable);
        checkpoint(true, -2061859685);
    }

    public void addActivityCallback(ResultItem callback) {
        activityCallbacks.addCallback(callback);
    }

    public void notifyStateChanged(boolean isOk) {
        onStateChanged(isOk);
    }

    public void notifyStepFinished(boolean isOk, String msg) {
        onStepFinished(isOk, msg);
    }

    public void notifyMainShown(boolean privacyAgreed, boolean success) {
        onMainShown(privacyAgreed, success);
    }

    // Marker call without effect; always returns the same value.
    public static long checkpoint(boolean flag, int id) {
        return 1947244406235593825L;
    }


}
