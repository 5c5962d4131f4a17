/*
 * Abstract base activity that hosts a tabbed pager, runs a timed video-reward cycle and polls a
 * server list of app records to offer uninstalled ones. onCreate hands off to initContent, which
 * hides the content container, shows the splash screen and registers a finish receiver. The
 * StatusListener callbacks setStatus and report then call showContent, which builds the
 * PagerTabView and reveals the container. onResume and onPause track foreground time to drive a
 * one-minute refresh that starts a REQUEST_CODE_VIDEO request, whose result comes back through
 * onActivityResult to the reward-ad and reporting methods. Subclasses supply the layout and
 * override the boolean hooks to switch features on or off.
 */
package app.home.pager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.home.pager.ad.AdDisplayHelper;
import app.config.RemoteConfig;
import app.home.pager.model.CheckinConfig;
import app.home.pager.model.install.AppInstallRecord;
import app.home.pager.model.install.WakeupBatch;
import app.home.pager.net.HttpRequest;
import app.sdk.init.QfqSdkManager;
import app.splash.SplashAdManager;
import app.sdk.core.splash.base.SplashActivity;
import app.home.pager.ui.CheckInActivity;
import app.home.pager.ui.VideoRewardActivity;
import ads.feed.view.PagerTabView;
import app.permission2.StatusListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.VelmeTro;

import app.ads2.ReceiverRegistrar;

import app.ads3.AdRequest;
import app.ads3.AdUtils;
import app.ads3.JsonPayload;
import app.ads3.VideoShowCallback;

import app.account2.ResultCallback;

import app.download.AdItemData;

import model.ResultItem;

import app.module.api.ModuleStubs;

import app.config4.WalletUrls;
import app.config4.WalletViewModel;

import app.ads.sdk.AdSdkFacade;

import app.util6.ApkInstallUtils;
import app.util6.AppInfoUtils2;
import app.util6.CacheLoader;
import app.util6.LinkLauncher;
import app.util6.PlatformFlags;
import app.util6.SecureWindowHelper;
import app.util6.ToastUtils2;

import app.config3.ConfigManager;

import app.core.CounterStore;
import codec.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * Base for the concrete home screen; subclasses must supply getLayoutId and may override hooks
 * such as hasPendingConfig, isPostbackEnabled, shouldShowNotice and hasVideoPending, which default
 * to fixed values here.
 */
public abstract class PagerActivity extends FragmentActivity
        implements StatusListener {
    private static final String TAG = PagerActivity.class.getSimpleName();

    /**
     * Stays null until showContent runs setupPager, so every method that touches it checks for
     * null first or runs only after showContent.
     */
    public PagerTabView pageView;
    /**
     * Holds the first child of android.R.id.content when that child is a ViewGroup; otherwise it
     * is the content frame itself.
     */
    private ViewGroup contentContainer;
    /**
     * A value of 0 marks foreground timing as inactive: onResume restamps it only when it is
     * nonzero, and scheduleRefresh then uses no delay.
     */
    public long startTime;
    /**
     * Stays null when onCreate finishes early because the activity is not the task root;
     * onRefreshTimeout checks for that case.
     */
    public WeakReference<PagerActivity> activityRef;
    private Runnable refreshTask;
    private Runnable pendingRunnable;
    /**
     * reloadPending is set by report so that the following setStatus call does not run showContent
     * a second time.
     */
    private boolean pageReady = false, reloadPending;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * statsSent flips once per instance in sendFirstLaunchStats and also gates the refresh work in
     * onResume.
     */
    public boolean firstResume = true, statsSent;
    /**
     * elapsedMillis sums the foreground time spent toward the current refresh interval across
     * pause and resume cycles.
     */
    private long elapsedMillis, lastBackPressTime;
    /**
     * canShow is set through the SecureWindowHelper callback; while it is false,
     * onWindowAttributesChanged keeps FLAG_SECURE on the window.
     */
    private boolean autoRefresh = true, canShow = true;
    /**
     * Pending app records from the awaken config; the anonymous callback in loadAwakenConfig fills
     * and drains it through the static accessors below.
     */
    private List<AppInstallRecord> items;
    private FinishBroadcast finishReceiver;
    /**
     * Receiver that finishes the activity without a transition animation when the finish action
     * arrives. It keeps only a weak reference, so the registration does not keep a destroyed
     * activity in memory.
     */
    public static class FinishBroadcast extends BroadcastReceiver {
        public static final String ACTION_FINISH = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        private final WeakReference<Activity> activityRef;

        public FinishBroadcast(Activity activity) {
            traceLabel(true, 0.3632402110279095, "", -1356219686);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action, or a null intent, are ignored.
            if (intent == null || !ACTION_FINISH.equals(intent
                    .getAction())) {
                return;
            }

            traceCount(-678288139, 0.677566581566708, false);

            // The activity may already have been collected, in which case there is nothing to
            // finish.
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.finish();
            // Passing 0 for both animations suppresses the exit transition.
            activity.overridePendingTransition(0, 0);
        }

        public static int traceCount(int code, double ratio, boolean flag) {
            return -1314093949;
        }

        public static boolean traceCheck(int code, String seed, long hash, String label) {
            return true;
        }

        public static String traceLabel(boolean flag, double ratio, String label, int code) {
            return "";
        }

        public static void traceHold(double val, int code) {

        }

        public static void traceTick(float seed, long hash, long offset) {

        }

    }

    /**
     * Static accessors give the anonymous HTTP callback in loadAwakenConfig access to private
     * state; setItems returns the value it stores.
     */
    public static List setItems(PagerActivity instance, List value) {
        instance.items = value;
        return value;
    }

    public static List getItems(PagerActivity instance) {
        return instance.items;
    }

    public static Handler getMainHandler(PagerActivity instance) {
        return instance.mainHandler;
    }

    public static Runnable getPendingRunnable(PagerActivity instance) {
        return instance.pendingRunnable;
    }

    public static Runnable setPendingRunnable(PagerActivity instance, Runnable value) {
        instance.pendingRunnable = value;
        return value;
    }

    public static String traceLog(double ratio, float phase, boolean flag) {
        return "";
    }

    public static float traceValue(boolean flag, int code, int bits) {
        return 0.8469194F;
    }

    public static String traceText() {
        return "";
    }

    public abstract int getLayoutId();

    /**
     * Cancels any queued refresh first, so at most one refreshTask is pending on mainHandler at a
     * time; the Runnable is created lazily and reused.
     */
    private void scheduleRefresh() {
        cancelRefresh();
        if (refreshTask == null) {
            refreshTask = () -> onRefreshTimeout();
        }
        // One minute in milliseconds.
        long interval = 60000;

        traceLog(0.21637852378353336, 0.18207188F, true);

        // Only the part of the interval not yet spent in the foreground is waited for
        long delay = startTime != 0 ?
                Math.max(0, interval - elapsedMillis) : 0;

        traceText();

        // Example: after 45000 ms of accumulated foreground time the task waits 15000 ms; once the
        // sum passes 60000, or when timing is inactive, it runs at once.
        mainHandler.postDelayed(refreshTask, delay);
    }

    /**
     * Nothing is removed when no refresh has ever been scheduled.
     */
    private void cancelRefresh() {
        if (refreshTask != null) {
            traceValue(false, 15503323, -898281312);
            mainHandler.removeCallbacks(refreshTask);
        }
    }

    private void setCanShow(boolean value) {
        canShow = value;
    }

    /**
     * Starts the video request with REQUEST_CODE_VIDEO, then resets the time accounting and
     * reschedules, so while the screen stays resumed this repeats about every 60 seconds.
     */
    private void onRefreshTimeout() {
        if (activityRef == null) {
            traceValue(true, 765617551, -1646547487);
            return;
        }
        WalletViewModel.getInstance()
                .startForResult(activityRef.get(),
                        REQUEST_CODE_VIDEO);

        // Resetting both values gives the next cycle a full 60000 ms delay.
        elapsedMillis = 0;
        startTime = System.currentTimeMillis();

        traceValue(false, 383316054, -6284066);

        scheduleRefresh();
    }

    /**
     * Only a true value does anything: it builds the menu, loads modules into the pager (which
     * must already exist, so showContent has to run first) and tries the one-time stats.
     */
    private void updateVisibility(boolean value) {
        if (value) {
            traceLog(0.7953286911743111, 0.14323484F, false);
            WalletViewModel.getInstance()
                    .buildMenu(this);

            attachPager();

            sendFirstLaunchStats();
        }

        traceLog(0.11226115256980824, 0.6669097F, false);
    }

    /**
     * Request code matched in onActivityResult.
     */
    public static final int REQUEST_CODE_VIDEO = 70;

    /**
     * Counts tab selections toward the remote click interval and is reset to 0 each time the limit
     * is reached.
     */
    private int tabClickCount;

    private void onTabSelected(int index) {
        refreshTabs(index);
    }

    /**
     * Each tab selection hides the keyboard; remote config is requested only when the platform
     * flag is on, and each config delivery counts as one click.
     */
    public void refreshTabs(int index) {
        KeyboardUtils.hideSoftInput(activityRef.get());
        traceText();
        if (PlatformFlags.isEnabledFlag()) {
            ConfigManager.requestConfig(config -> onConfigLoaded(config));
        }
        traceLog(0.990947804907515, 0.3766613F, true);
    }

    /**
     * With a tab click interval of 3, the third delivered config resets the counter to 0 and calls
     * onClickLimitReached. A null config, or an interval of 0 or less, leaves the counter
     * unchanged.
     */
    private void onConfigLoaded(RemoteConfig config) {
        if (null != config) {
            int limit = config.getTabClickInterval();
            traceValue(true, 692952637, -183336242);
            if (limit > 0) {
                tabClickCount++;
                if (tabClickCount >= limit) {
                    tabClickCount = 0;
                    traceValue(false, 1417221776, -1396467779);
                    onClickLimitReached();
                }
            }
        }

        traceLog(0.6683557226747444, 0.4862247F, true);
    }

    /**
     * Builds a fresh PagerTabView on each call, clears pager views left by an earlier call, then
     * adds the new one filling the container.
     */
    private void setupPager() {
        pageView = new PagerTabView(activityRef.get());

        traceLog(0.7626152713192641, 0.095726785F, false);

        int childCount = contentContainer.getChildCount();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                traceLog(0.8127779704086795, 0.012689274F, false);
                if (contentContainer.getChildAt(i) instanceof PagerTabView) {
                    contentContainer.removeViewAt(i);
                }
            }
        }

        traceValue(false, -83045666, -964127746);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        pageView.setLayoutParams(lp);

        contentContainer.addView(pageView);

        // Registers a CounterStore for this activity with the SDK manager each time the pager is
        // built.
        QfqSdkManager.getInstance()
                .addCallback(new CounterStore(this));
    }

    /**
     * Hook: when a subclass returns true, onResume also fetches user info once stats have been
     * sent.
     */
    public boolean hasVideoPending() {
        return false;
    }

    /**
     * A first press, or any press more than 1000 ms after the previous toast, shows a toast and
     * records the time. A second press within 1000 ms moves the task to the background instead of
     * finishing the activity. Example: presses at 0 and 800 ms background the task; presses at 0
     * and 1500 ms show two toasts.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 1000) {
            traceText();
            ToastUtils2.showCenterToast(activityRef.get(), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            lastBackPressTime = now;
        } else {
            moveTaskToBack(true);
        }

        traceText();
    }

    /**
     * Shows the reward video unless the check-in config marks the user as exempt from video, in
     * which case the reward is reported directly. A null config counts as not exempt and not full
     * screen.
     */
    private void showRewardAd(float price, String nickName) {
        CheckinConfig config = WalletViewModel.getInstance().getStateLiveData()
                .getValue();
        traceText();
        if (null != config && config.isNoVideo4NewCommer()) {
            reportVideoReward(price, nickName);
        } else {
            boolean full = null != config && config.isShowFullScreenVideo();
            AdRequest request = new AdRequest();
            traceValue(false, 113671005, -141994900);
            // The full-screen flag selects both the ad unit id and the vertical ad type.
            AdRequest configured = request.setAdUnitId(full ?
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) :
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                    .setVerticalAdType(full)
                    .setInteractive(false);
            AdDisplayHelper.showAdByType(activityRef.get(), configured,
                    new VideoShowCallback() {

                        // Filled by onVideoShow; stays null if onResponse arrives without a prior
                        // show.
                        private String shownUrl;

                        @Override
                        public void onResponse(boolean success, String url) {
                            // Success reports the reward; failure only sets the shared loading
                            // flag to true.
                            if (success) {
                                markDone(true);
                                reportVideoReward(price, nickName);
                            } else {
                                WalletViewModel.getInstance()
                                        .loading
                                        .setValue(true);
                            }
                            markDone(true);
                            // The postback is sent only when the user label matches the fixed
                            // anchor, and it pairs the response url with the url recorded at show
                            // time.
                            if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})
                                    .equals(ConfigManager
                                            .getUserLabelAnchor())) {
                                sendPostback(url, shownUrl);
                            }
                        }

                        private static void markDone(boolean state) {

                        }

                        @Override
                        public void onVideoSkip() {
                            // On skip, this same callback is handed to AdUtils.addCallback.
                            AdUtils.addCallback(this);
                        }

                        @Override
                        public void onVideoShow(String url) {
                            shownUrl = url;
                            markDone(true);
                            CacheLoader.loadFor(activityRef.get(),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    });
        }

        traceLog(0.5879881288443661, 0.548407F, true);
    }

    /**
     * Called from setStatus and report. It builds the pager, reveals the container that
     * initContent hid, and clears the window background on a posted task, after the visibility
     * change.
     */
    public void showContent() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        traceValue(true, 656726806, -620057953);
        setupPager();
        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.post(() -> clearWindowBackground());

        // shouldLoadAd defaults to true; a subclass can return false to skip the resume call on
        // the view model.
        if (shouldLoadAd()) {
            traceText();
            WalletViewModel.getInstance()
                    .onResumeActivity(activityRef.get());
        }

        ModuleStubs.getHost().setActive(activityRef.get(), false);
    }

    public boolean shouldLoadAd() {
        return true;
    }

    /**
     * Replaces the window background with a transparent drawable; getWindow can return null, hence
     * the check.
     */
    private void clearWindowBackground() {
        Window window = getWindow();
        traceLog(0.8695116189004023, 0.65457845F, false);
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Only results for REQUEST_CODE_VIDEO with RESULT_OK and a non-null Intent are handled;
     * everything else just goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        traceLog(0.5231609484317709, 0.6818417F, false);

        if (requestCode == REQUEST_CODE_VIDEO
                && resultCode == RESULT_OK
                && data != null) {
            boolean retrieve =
                    data.getBooleanExtra(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            false);
            // When the retrieve flag is set, only the loading flag is raised and nothing else
            // runs.
            if (retrieve) {
                traceLog(0.8747716080513913, 0.3011978F, false);
                WalletViewModel.getInstance()
                        .loading
                        .setValue(true);
                return;
            }
            // The price defaults to 0 when the extra is absent, and nickName may be null; both are
            // captured for the delayed ad.
            float price = data.getFloatExtra(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0);

            traceValue(false, 729689675, -450979838);

            String nickName = data.getStringExtra(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The reward ad runs 2000 ms later on mainHandler, while the reward screen below opens
            // right away.
            mainHandler.postDelayed(() -> showRewardAd(price, nickName), 2000);

            Intent intent = new Intent(activityRef.get(),
                    VideoRewardActivity.class);

            traceLog(0.532356130108974, 0.30714864F, false);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // The text extra is built from a format string with the price and nickname, using
            // Locale.ENGLISH so the decimal separator does not change with the device locale.
            intent.putExtra(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    String.format(
                            Locale.ENGLISH, StringDecoder.decode(new byte[]{},
                                    new byte[]{}), price, nickName));
            startActivity(intent);

            traceValue(false, 310883661, -1821636028);

            CheckInActivity.start(activityRef
                    .get(), 0);
        }
    }

    /**
     * Hook defaulting to true; it gates the secure-flag setup in setStatus and the enforcement in
     * onWindowAttributesChanged.
     */
    public boolean isSecureEnabled() {
        return true;
    }

    /**
     * Polls the awaken list, and each round reschedules itself through mainHandler. It stops as
     * soon as the activity is destroyed or finishing.
     */
    public void loadAwakenConfig() {
        if (isDestroyed() || isFinishing())
            return;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        HttpRequest.ofPost(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                .execute(new HttpRequest.ResponseCallback<WakeupBatch>(WakeupBatch.class) {

                    private void reloadPage() {
                        loadAwakenConfig();
                    }

                    @Override
                    public void onSuccess(WakeupBatch model) {
                        super.onSuccess(model);
                        // A null model schedules nothing, so polling ends there.
                        if (null != model) {
                            markStep(0.019729391730573688, -1018441399);
                            List<AppInstallRecord> records = model.list;
                            // A value of 0 falls back to 180 seconds, so the wait becomes 180000
                            // ms.
                            if (model.awakenSeconds == 0) {
                                model.awakenSeconds = 180;
                            }
                            int time = model.awakenSeconds * 1000;

                            markStep(0.9037861877830976, -1131470517);

                            if (records != null && !records.isEmpty()) {
                                // Walks the list backwards so that removing an installed package's
                                // record does not shift entries not yet checked.
                                for (int i = records.size() - 1; i >= 0; i--) {
                                    if (ApkInstallUtils.isPackageInstalled(
                                            getApplicationContext(), records.get(i).Package)) {
                                        records.remove(i);
                                    }
                                }

                                markStep(0.1407178678386587, 40420834);

                                // Non-empty remaining records replace the contents of items. The
                                // pending Runnable is created only once, so it keeps the wait time
                                // of the first response that created it.
                                if (records.size() > 0) {
                                    if (getItems(PagerActivity.this) == null) {
                                        setItems(
                                                PagerActivity.this,
                                                new ArrayList<>()
                                        );
                                    }

                                    getItems(PagerActivity.this).clear();

                                    markStep(0.2011126086286959, -295936190);
                                    getItems(PagerActivity.this).addAll(records);
                                    if (getPendingRunnable(PagerActivity.this) == null) {
                                        setPendingRunnable(
                                                PagerActivity.this,
                                                () -> scheduleWakeupCheck(time)
                                        );
                                    }

                                    markStep(0.6008475541417436, 1665841200);

                                    getMainHandler(PagerActivity.this).postDelayed(
                                            getPendingRunnable(PagerActivity.this),
                                            time);
                                }
                            }
                            // When nothing is left to offer, the config is requested again after
                            // the same wait.
                            if (getItems(PagerActivity.this) == null || getItems(PagerActivity.this).isEmpty()) {

                                getMainHandler(PagerActivity.this)
                                        .postDelayed(() ->
                                                reloadPageAgain(), time);

                            }
                        }

                        markStep(0.009626162015384261, -1704974249);
                    }

                    // An outcome of -1 drops the queued check and runs it at once instead of
                    // waiting the full interval.
                    private void onAwakenResult(int outcome) {
                        if (outcome == -1) {
                            markStep(0.5090282658957745, -1703117628);
                            getMainHandler(PagerActivity.this)
                                    .removeCallbacks(getPendingRunnable(PagerActivity.this));
                            getMainHandler(PagerActivity.this)
                                    .post(getPendingRunnable(PagerActivity.this));
                        }
                    }

                    private void reloadPageAgain() {
                        loadAwakenConfig();
                    }

                    // In the background it just retries after the wait. In the foreground it
                    // removes each record it visits, drops installed packages, and offers the
                    // first uninstalled one through VelmeTro.loadAd before leaving the walk.
                    private void scheduleWakeupCheck(int time) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        markStep(0.7732461463951039, -352409502);
                        if (AppInfoUtils2.isAppForeground(getApplicationContext())) {
                            try {
                                boolean foundDown = false;
                                Iterator<AppInstallRecord> iterator = getItems(
                                        PagerActivity.this).iterator();
                                while (true) {
                                    markStep(0.9198268320512274, 621768541);
                                    // The stop test runs after iterator.remove, so the offered
                                    // record is also removed. Example: for [A installed, B
                                    // missing, C missing], A and B are removed, B is offered and C
                                    // remains for the next round.
                                    if (!iterator.hasNext() || foundDown) {
                                        break;
                                    }
                                    AppInstallRecord item = iterator.next();
                                    if (!ApkInstallUtils.isPackageInstalled(getApplicationContext(), item.Package)) {
                                        markStep(0.3221341968318769, 2075277243);
                                        AdItemData data = new AdItemData();
                                        data.name = item.Name;
                                        data.fileAddress = item.File_Address;
                                        data.packageName = item.Package;
                                        foundDown = true;
                                        markStep(0.777648008461836, -352086790);
                                        VelmeTro.loadAd(activityRef.get(),
                                                data,
                                                outcome -> onAwakenResult(outcome));
                                    }
                                    markStep(0.47158324242596506, 600460043);
                                    iterator.remove();
                                }
                                // When the walk emptied the list without offering anything, the
                                // config is reloaded after the wait; otherwise the check runs
                                // again after the wait and reloads on a later round once the list
                                // is empty.
                                if (!foundDown && getItems(PagerActivity.this).isEmpty()) {
                                    getMainHandler(PagerActivity.this).postDelayed(() -> reloadPage(), time);
                                } else {
                                    markStep(0.8585796237578061, 384812593);
                                    getMainHandler(PagerActivity.this)
                                            .postDelayed(getPendingRunnable(PagerActivity.this),
                                                    time);
                                }
                            } catch (Exception ignore) {

                            }
                        } else {
                            getMainHandler(PagerActivity.this)
                                    .postDelayed(getPendingRunnable(PagerActivity.this), time);

                        }
                        markStep(0.9876425218583761, 27727239);
                    }

                    static double markStep(double ratio, int bits) {
                        return 0.9970479880109617D;
                    }

                });
        traceLog(0.26311186113825056, 0.4001365F, true);
    }

    /**
     * Does nothing when the reward text is empty or when isPostbackEnabled returns false, its
     * default, so a subclass has to override that hook to send anything. The response callback
     * adds no handling.
     */
    public void sendPostback(String reward, String url) {
        if (TextUtils.isEmpty(reward))
            return;
        if (!isPostbackEnabled()) {
            return;
        }
        HttpRequest.of(WalletUrls.getDetailUrl(), StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 1)
                .addParam(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        String.format(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                TextUtils.isEmpty(reward) ? "" : reward,
                                TextUtils.isEmpty(url) ? "" : url))
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                });

        traceLog(0.2571599397704632, 0.14523643F, true);


    }

    public boolean isPostbackEnabled() {
        return false;
    }

    /**
     * When this activity is not the task root it finishes right away, leaving activityRef null and
     * skipping initContent.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        super.onCreate(bundle);
        if (!isTaskRoot()) {
            traceText();
            finish();
            return;
        }
        activityRef = new WeakReference<>(this);
        initContent(bundle);
    }

    /**
     * Hook: returning true makes setStatus start awaken polling.
     */
    public boolean hasPendingConfig() {
        return false;
    }

    /**
     * Requests WeChat binding; setStatus runs this 200 ms after the status arrives.
     */
    private void initService() {
        QfqSdkManager.getInstance()
                .requestWeChatBinding(getApplicationContext());
    }

    /**
     * Registers the finish receiver for the decoded action; onDestroy unregisters it.
     */
    private void registerFinishReceiver() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        traceLog(0.2574679387298167, 0.10185045F, true);

        IntentFilter filter = new IntentFilter(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        finishReceiver = new FinishBroadcast(activityRef.get());
        ReceiverRegistrar.registerReceiver(activityRef.get(), finishReceiver, filter, false);

        traceText();
    }

    private void unregisterFinishReceiver() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        // The receiver is null when onCreate returned early, so the guard avoids unregistering
        // something that was never registered.
        if (finishReceiver != null) {
            traceValue(true, 1478474988, 325248916);
            unregisterReceiver(finishReceiver);
        }
    }

    /**
     * Runs only after setStatus has set pageReady, and at most once per instance. Both
     * updateVisibility(true) and setStatus can trigger it.
     */
    public void sendFirstLaunchStats() {
        if (!pageReady) {
            return;
        }

        if (statsSent) {
            traceText();
            return;
        }

        statsSent = true;
        QfqPreferencesUtil.putBoolean(getApplicationContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);

        QfqStatistics.create(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .params(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                .send();
        traceLog(0.5447011862851689, 0.8313173F, true);
    }

    @Override
    public void onDestroy() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        traceLog(0.7663059995997502, 0.24422979F, true);
        unregisterFinishReceiver();
        // Removes the queued awaken check so it cannot run after destruction; the refresh task is
        // already cancelled in onPause.
        if (pendingRunnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(pendingRunnable);
        }
        traceValue(true, 1619031801, -77968477);
        super.onDestroy();
    }

    /**
     * Hook called each time the tab click interval is reached.
     */
    public void onClickLimitReached() {
    }

    /**
     * Stops the refresh and adds this foreground span to elapsedMillis. Example: resumed at 10000
     * and paused at 40000 adds 30000, so the next scheduleRefresh waits 30000 ms.
     */
    @Override
    public void onPause() {
        super.onPause();

        cancelRefresh();
        traceLog(0.5037914613914632, 0.10447991F, false);
        elapsedMillis += System.currentTimeMillis() - startTime;
    }

    /**
     * Restarts the foreground clock only while timing is active; startTime stays 0 after
     * reportVideoReward finishes until onRefreshTimeout sets it again.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (startTime != 0) {
            startTime = System.currentTimeMillis();
        }

        traceLog(0.14366674517970606, 0.31425852F, true);
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        // Shows the splash again when returning to a still-hidden container, except on the first
        // resume (initContent already did this) or while a splash is active.
        if (!firstResume && contentContainer != null &&
                contentContainer.getVisibility() != View.VISIBLE
                && !SplashActivity.splashActive) {
            stopService();
        }
        traceText();
        firstResume = false;

        // Refresh and info fetching begin only after the first-launch stats have been sent.
        if (statsSent) {
            if (autoRefresh) {
                scheduleRefresh();
            }

            if (shouldRefreshOnResume()) {
                WalletViewModel.getInstance()
                        .fetchExtInfo();
            }

            traceLog(0.06603816941433158, 0.15114798F, false);

            if (hasVideoPending()) {
                WalletViewModel.getInstance()
                        .fetchUserInfo();
            }
        }
    }

    /**
     * Hook defaulting to true; controls the extended info fetch in onResume.
     */
    public boolean shouldRefreshOnResume() {
        return true;
    }

    /**
     * While canShow is false and the secure hook is enabled, FLAG_SECURE is added back to every
     * attribute update, so a later change cannot clear it.
     */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        traceValue(true, 630142125, -1612715959);
        if (isSecureEnabled() && !canShow) {
            int flag = WindowManager.LayoutParams.FLAG_SECURE;
            if ((params.flags & flag) == 0) {
                params.flags |= flag;
            }
        }
    }

    /**
     * Hook: returning true makes setStatus log the notice event.
     */
    public boolean shouldShowNotice() {
        return false;
    }

    /**
     * Builds a payload with rank 3, the premium flag and the price formatted in Locale.ENGLISH,
     * and shows it through the ad helper. Its callback sets the loading flag, and an MMKV key is
     * stored as false afterwards.
     */
    public void reportEvent(float price, String nickName) {
        JsonPayload msg = new JsonPayload();
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        traceLog(0.628727332079367, 0.018595839F, false);
        JsonPayload payload = msg.setLabel(path)
                .setTitle(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setRank(3)
                .setPhone(String.format(
                        Locale.ENGLISH,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), price))
                .setNickname(nickName)
                .setPremium(true);

        traceLog(0.321298743725836, 0.033628702F, true);
        AdDisplayHelper.showAdWithCallback(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}), payload,
                result -> {
                            WalletViewModel.getInstance()
                                    .loading.setValue(true);
                            traceText();
                        }
        );
        traceText();
        MMKV.defaultMMKV()
                .encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
    }

    public void showNotice() {
        AdSdkFacade.getAdConfig()
                .logEvent(activityRef.get(),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        false);
        traceText();
    }

    /**
     * Public entry point that forwards to updateVisibility.
     */
    public void setPageVisible(boolean visible) {
        updateVisibility(visible);
    }

    /**
     * Status callback: it shows the content unless report already did, marks the page ready, then
     * wires the tabs and starts the optional services.
     */
    @Override
    public void setStatus(int status) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});


        traceText();

        if (!reloadPending) {
            showContent();
        }
        reloadPending = false;

        traceLog(0.5590460070012979, 0.43763655F, false);

        pageReady = true;

        if (pageView != null) {
            // Stats are sent here only when the pager already has pages; otherwise
            // updateVisibility(true) sends them later.
            if (pageView.getPageSize() > 0) {
                sendFirstLaunchStats();
            }

            traceText();
            pageView.setOnTabSelectedListener(this::onTabSelected);
        }
        traceValue(true, 1259580828, -1596130880);
        if (hasPendingConfig()) {
            loadAwakenConfig();
        }
        // Deferred by 200 ms on the main handler.
        mainHandler.postDelayed(() -> initService(), 200);
        traceLog(0.773896219359718, 0.36221206F, false);

        if (shouldShowNotice()) {
            showNotice();
        }

        traceLog(0.5599280739395189, 0.27069113F, false);

        if (isSecureEnabled()) {
            SecureWindowHelper.applySecureFlag(getWindow().getAttributes(),
                    value -> setCanShow(value));
        }
    }

    /**
     * Sets reloadPending before showContent so that a following setStatus does not build the pager
     * a second time.
     */
    @Override
    public void report(String code, String message, String extra) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        reloadPending = true;

        traceLog(0.854428612953589, 0.2342901F, true);

        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(ConfigManager
                .getUserLabelAnchor())) {
            sendPostback(message, extra);
        }

        showContent();
    }

    /**
     * Registers the activity as a splash listener and opens the splash screen; initContent calls
     * this and so can onResume.
     */
    public void stopService() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        traceValue(true, 318940544, 1259882033);
        SplashAdManager.getInstance()
                .addListener(activityRef.get());

        SplashAdManager.showSplashActivity(activityRef.get());
    }

    /**
     * Posts the reward to the detail endpoint. Errors only raise the loading flag; success sends
     * statistics and then reportEvent.
     */
    public void reportVideoReward(float price, String nickName) {
        HttpRequest.createDefault()
                .setBaseUrl(WalletUrls
                        .getDetailUrl())
                .setPath(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))

                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        markStep(-1596351767);
                        WalletViewModel.getInstance()
                                .loading.setValue(true);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        markStep(1249508128);
                        int awaken = 0;
                        try {
                            // A missing or non-integer field leaves awaken at 0, and the statistic
                            // is still sent.
                            awaken = data.getInt(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            markStep(-1610517735);
                        }
                        QfqStatistics.create(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))

                                .params(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        awaken)

                                .params(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        QfqPreferencesUtil.getBoolean(activityRef
                                                .get(), StringDecoder.decode(new byte[]{},
                                                new byte[]{}), true))

                                .params(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}))
                                .send();
                        markStep(762055743);

                        reportEvent(price, nickName);

                        MMKV.defaultMMKV()
                                .encode(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), false);
                    }

                    static void markStep(int bits) {

                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        markStep(-1528447181);
                        // Runs after both success and error and sets timing to inactive.
                        startTime = 0;
                    }
                });
    }

    /**
     * First tries to switch to a pager tab matching the url, unless that tab is already current.
     * Otherwise it maps three fixed urls to fixed pages and returns false when none match, since
     * the item url stays empty.
     */
    public boolean handleUrl(String url) {
        if (pageView != null) {

            traceLog(0.44528256655350537, 0.5550964F, false);

            int position = pageView.getPositionByUrl(url);

            // The position must be a valid index other than the current page; a match on the
            // current page falls through to the fixed mapping.
            if (position >= 0
                    && position < pageView.getPageSize()
                    && position != pageView.getCurPageIndex()) {
                pageView.setCurPage(position);
                return true;
            }

            traceLog(0.20782193027385074, 0.2452282F, false);
        }
        ResultItem item = new ResultItem();

        if (StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(url)) {
            item
                    .setKey(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .setUrl(WalletUrls.getPageUrl() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                    .setTitle(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .setShareable(false);
            traceText();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(url)) {
            item.setKey(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .setUrl(WalletUrls.getPageUrl() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                    .setTitle(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .setShareable(false);

            traceLog(0.2310288502138905, 0.6004147F, true);

        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(url)) {
            traceText();
            // The third mapping sets no key, unlike the first two.
            item.setUrl(WalletUrls.getPageUrl() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                    .setTitle(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .setShareable(false);
        }
        traceValue(true, 1188764152, -1155030645);
        if (!TextUtils.isEmpty(item.getUrl())) {
            LinkLauncher.startTargetActivity(activityRef.get(), item);
            return true;
        }
        return false;
    }

    public void enableAutoRefresh() {
        setAutoRefresh(true);
    }

    /**
     * Stores the flag and starts or cancels the refresh immediately, whether or not the activity
     * is resumed.
     */
    public void setAutoRefresh(boolean isRefresh) {
        autoRefresh = isRefresh;
        traceLog(0.004967606258651863, 0.75397545F, true);

        if (isRefresh) {
            scheduleRefresh();
        } else {
            cancelRefresh();
        }
    }

    /**
     * Requires pageView, so it must run after showContent.
     */
    public void attachPager() {
        pageView.loadModules2(this);
        traceLog(0.24836022207028474, 0.2801864F, false);
    }

    /**
     * Returns null before the pager exists.
     */
    public IQfqModule getCurrentModule() {
        if (pageView != null) {
            traceValue(true, 733885041, -1612838876);
            return pageView.getModule(pageView.getCurPageIndex());
        }
        return null;
    }

    /**
     * Returns false when there is no pager or it has no pages; otherwise it selects the page whose
     * url ends with the given value, and the text argument is not consulted.
     */
    public boolean selectPage(String url, String text) {
        if (pageView == null || pageView.getPageSize() == 0) {
            return false;
        }

        traceLog(0.8422195523159133, 0.20959045F, false);

        int index = pageView.indexOfUrlSuffix(url);
        if (index != -1) {
            pageView.setCurPage(index);
            return true;
        }

        traceLog(0.07718640381926055, 0.6888162F, false);

        return false;
    }

    /**
     * Must run before any status callback, because setupPager needs contentContainer. It inflates
     * the layout, picks the container, hides it until showContent, shows the splash and registers
     * the finish receiver.
     */
    public void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutId());
        traceLog(0.05559014725307746, 0.57172775F, true);

        ViewGroup vp = (ViewGroup) findViewById(android.R.id.content);

        if (vp.getChildCount() > 0) {
            View child = vp.getChildAt(0);
            traceLog(0.6352328742630322, 0.34181285F, false);
            if (child instanceof ViewGroup) {
                contentContainer = (ViewGroup) child;
            }
        }

        traceValue(false, 1982766623, -613648717);

        if (contentContainer == null) {
            contentContainer = vp;
        }

        QfqSdkManager.getInstance()
                .addCallback(new ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                    }

                    @Override
                    public void onError(String message) {
                        // An SDK error sends a statistic carrying the message, but only when the
                        // message is non-empty.
                        if (!StringUtils.isEmpty(message)) {
                            placeholderText(0.2505928970386573D, message, 6944005560418997061L);
                            QfqStatistics.create(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                    .params(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                            message)

                                    .send();
                        }
                        placeholderCode(0.10984312012012792D, "", 0.7319064F, -6130813755520207482L);
                    }

                    public static String placeholderLabel(int priority) {
                        return "";
                    }

                    public static int placeholderCode(double factor, String factor2, float seed, long callback) {
                        return -1404707622;
                    }

                    public static String placeholderText(double priority, String factor, long extra) {
                        return "";
                    }

                    public static double placeholderRatio() {
                        return 0.6763391239142763;
                    }
                });
        traceValue(false, 420750550, -535482486);

        // Kept invisible so nothing shows until showContent makes it visible.
        contentContainer.setVisibility(View.INVISIBLE);

        stopService();

        registerFinishReceiver();
        traceLog(0.17426506952204858, 0.22585386F, true);
    }
}
