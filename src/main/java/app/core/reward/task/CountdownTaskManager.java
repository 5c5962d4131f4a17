/*
 * Drives a queue of reward-related pages and timed checks for one bound activity, based on a
 * server state fetch. fetchCountdownData requests a JSON state, parses it into a ResultData,
 * stores it in stateData and passes it to a callback; handlers such as applyState,
 * applyCountdownData and handleLoadResult then add keyed runnables to pendingTasks. scheduleNext
 * runs that queue one entry at a time through handler, guarded by runState, the process being in
 * the foreground and the activity not being paused; each entry either launches a page or arms a
 * deadline runnable and then releases the queue through removeTask with its own key. Deadlines are
 * elapsedRealtime millis, and long waits are split into handler polls of at most 20 seconds. The
 * instance is a singleton, so the activity, the handler and every deadline are shared by all
 * callers, and setActivity must run before anything posts to handler.
 */
package app.core.reward.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import model.ResultData;

import app.router.AppContext;
import app.router.RequestProvider;
import api.ResponseCallbackDefaults;

import admanager.AdManager2;

import store.CounterStore;

import app.util5.DateUtils2;
import app.util5.RequestBuilder;
import app.util5.ToastHelper;

import text.StringTable;

import app.util.metrics.DataCallback;

import app.reward.ui.SignInActivity;
import app.checkin.CheckinDialog;
import app.checkin.redpacket.RedPacketCheckInDialog;
import app.checkin.NpYbRewardDialog;
import app.checkin.NewcomerRewardActivity;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * Single shared instance; every public entry point works on the same activity, queue and
 * deadlines.
 */
public class CountdownTaskManager {

    /**
     * Upper bound for any one handler delay; the deadline runnables re-check the time left and
     * repost, so a 600000 ms wait becomes 30 polls of 20000 ms.
     */
    private static final long MAX_SCHEDULE_DELAY_MS = 20000L;
    /**
     * Floor in seconds for the server's remaining time in applyCountdownData: a remainSeconds of
     * 10 still gives a 60000 ms countdown.
     */
    private static final long MIN_COUNTDOWN_SECONDS = 60L;
    /**
     * runState is VALUE_ALIVE when no queue entry is posted or running and scheduleNext may post
     * one, and VALUE_DEAD while an entry is in flight; it returns to alive through removeTask, a
     * failed canRunPending or an exception in runPendingTask.
     */
    private static final int VALUE_ALIVE = 0;
    private static final int VALUE_DEAD = 1;

    private static CountdownTaskManager instance = new CountdownTaskManager();

    /**
     * Latest parsed server state, read back through getCurrentState; when a fetch completes off
     * the main thread it is set with postValue, so a read made right afterwards can still see the
     * previous value.
     */
    private MutableLiveData<ResultData> stateData = new MutableLiveData<>();
    /**
     * Created in setActivity with the no-argument constructor, so it is bound to the looper of the
     * thread that attached the activity; it stays null until then.
     */
    private Handler handler;
    private Activity activity;
    /**
     * 1 after attachMainActivity, 2 after attachSecondaryActivity; isMainMode treats every value
     * other than 2, including the initial 0, as main mode.
     */
    private short sourceType;

    /**
     * Ten minutes; used to arm the first and third deadlines, as the fallback countdown, and
     * divided by 3 (200000 ms) in onCountdownUpdate.
     */
    private long defaultDuration = 600_000L;
    /**
     * All three deadlines are elapsedRealtime millis, with 0 meaning not armed: cancelAllTasks and
     * onForeground test them against 0, and isExpired treats 0 as already expired.
     */
    private long countdownEnd;
    private long firstDeadline;
    private long thirdDeadline;

    /**
     * Computed in applyState; while true, scheduleCountdown queues nothing and startAdFlow shows
     * nothing.
     */
    private boolean blocked;
    private boolean inForeground;
    /**
     * Starts true so the queue stays stalled until the activity resumes or handleLoadResult finds
     * it on top of the stack.
     */
    private boolean activityPaused = true;
    /**
     * Set once requestAdLoad runs and never cleared in this class, so the ad-load entry can be
     * queued at most once for the life of the singleton.
     */
    private boolean adRequested;

    /**
     * Insertion order makes firstPendingKey return the oldest entry, so entries run in the order
     * they were queued; a key already present is never queued again because every scheduler checks
     * containsKey first.
     */
    private LinkedHashMap<String, Runnable> pendingTasks = new LinkedHashMap<>();
    private int runState = VALUE_ALIVE;

    /**
     * Keys that identify the queue entries; removeTask only drops an entry when given the key of
     * the current head.
     */
    private final String firstTaskKey = StringTable.toText(new byte[]{}, new byte[]{});
    private final String secondTaskKey = StringTable.toText(new byte[]{}, new byte[]{});
    private final String thirdTaskKey = StringTable.toText(new byte[]{}, new byte[]{});
    private final String fourthTaskKey = StringTable.toText(new byte[]{}, new byte[]{});

    /**
     * Cached so that postTaskAt, cancelTask and the reposts in the check methods all use the same
     * instance, which is what lets removeCallbacks find earlier posts.
     */
    private Runnable firstRunnable;
    private Runnable finishRunnable;
    private Runnable refreshRunnable;

    /**
     * Process lifecycle observer; non-null also marks that registerLifecycle has already wired
     * both the process and activity callbacks.
     */
    private LifecycleObserver lifecycleObserver;

    /**
     * One-shot flags set just before a page is launched; the next matching entry call
     * (onStartCheck for skipNextResume, onActivityBack or updateFirstTask for skipNextStart)
     * clears the flag and returns without doing anything.
     */
    private boolean skipNextResume;
    private boolean skipNextStart;

    private final String tag = getClass().getSimpleName();

    private CountdownTaskManager() {
    }

    public static CountdownTaskManager getInstance() {
        return instance;
    }

    /**
     * Binds the activity in main mode, which makes launchMainPage open RedPacketCheckInDialog.
     */
    public void attachMainActivity(Activity activity) {
        setActivity(activity, (short) 1);
        getScaleFactor();
    }

    /**
     * Binds the activity in secondary mode, which makes launchMainPage open CheckinDialog.
     */
    public void attachSecondaryActivity(Activity activity) {
        setActivity(activity, (short) 2);
        checkFlag(-1511013999, 0.7199950386740324);
    }

    /**
     * Refetches state without a callback; through handleStartResult this can launch the login or
     * notice page.
     */
    public void reset() {
        refresh(null);
        getScaleFactor();
    }

    public boolean isMainMode() {
        return sourceType != 2;
    }

    /**
     * Used by postTaskAt so that nothing is posted for an activity that is gone.
     */
    public boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * When the stats provider is disabled the callback gets null at once and no request is made;
     * otherwise the fetched state goes to handleLoadResult, which builds the queue on the first
     * load.
     */
    public void start(Activity activity, DataCallback dataCallback) {
        StringTable.toText(new byte[]{}, new byte[]{});
        getScaleFactor();
        if (!AppContext.getStatsProvider().isEnabled()) {
            if (dataCallback != null) {
                dataCallback.onDataReady(null);
            }
        } else {
            fetchCountdownData(result -> handleLoadResult(dataCallback, result));
        }
    }

    /**
     * Releases the queue after the in-flight entry finishes. It only acts while runState is
     * VALUE_DEAD, and only deletes the key when it is the current head, so a stale key leaves the
     * map as it is but still resets runState and moves on. Example: queue [first, countdown] with
     * first running; removeTask(firstTaskKey) leaves [countdown], sets VALUE_ALIVE, and
     * scheduleNext posts the countdown entry 200 ms later.
     */
    public void removeTask(String taskKey) {
        if (runState == VALUE_DEAD) {
            checkFlag(2095020724, 0.9563867377104323);
            try {
                if (pendingTasks.size() > 0) {
                    String firstKey = firstPendingKey();
                    if (taskKey.equals(firstKey)) {
                        getScaleFactor();
                        String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + taskKey;
                        pendingTasks.remove(taskKey);
                    } else {
                        String errMsg = StringTable.toText(new byte[]{}, new byte[]{});
                        String.format(errMsg, firstKey, taskKey);
                    }
                    getScaleFactor();
                }
            } catch (Exception e) {
                // the run state is reset below either way
            }
            // Must be reset before scheduleNext, which only posts while the state is VALUE_ALIVE.
            runState = VALUE_ALIVE;
            scheduleNext();
        }
        logDebug("");
    }

    /**
     * Fetches state and hands it to handleStartResult, which may launch a page and set
     * skipNextStart.
     */
    public void refresh(DataCallback dataCallback) {
        String logMsg = StringTable.toText(new byte[]{}, new byte[]{});
        fetchCountdownData(result -> handleStartResult(dataCallback, result));
        emptyString();
    }

    /**
     * Calls showAd only when the reward is reported as not ready; otherwise nothing happens.
     */
    public void showAdDialog(ResultData data) {
        if (!AdManager2.getInstance().isRewardReady()) {
            checkFlag(-3373316, 0.014135453956252375);
            AdManager2.getInstance().showAd(activity, data.adSlot,
                    StringTable.toText(new byte[]{}, new byte[]{}),
                    StringTable.toText(new byte[]{}, new byte[]{}),
                    StringTable.toText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the callback with null when the stats provider is disabled or the request fails, and
     * with the parsed state on success; a null response gives a null result.
     */
    public void fetchCountdownData(DataCallback dataCallback) {
        if (!AppContext.getStatsProvider().isEnabled()) {
            getScaleFactor();
            if (dataCallback != null) {
                dataCallback.onDataReady(null);
            }
            return;
        }
        RequestBuilder requestBuilder = RequestBuilder.createSyncWithPath(
                AppContext.getAccountProvider().getUid(),
                StringTable.toText(new byte[]{}, new byte[]{}));
        RequestProvider.ResponseCallback<JSONObject> callback = new RequestProvider.ResponseCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, JSONObject response) {
                if (dataCallback != null) {
                    dataCallback.onDataReady(null);
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                // Parsed result is marked consumed before it is published to stateData and handed
                // to the callback.
                ResultData result = response == null ? null : QfqStringUtil.fromJson(response.toString(), ResultData.class);
                placeholderLog("", false, -1072113055);
                if (result != null) {
                    result.markConsumed();
                    // LiveData.setValue may only be called on the main thread, so other threads go
                    // through postValue.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        stateData.setValue(result);
                    } else {
                        stateData.postValue(result);
                    }
                }
                placeholderLog("", true, 398688666);
                // When the result is null, stateData is left unchanged, so getCurrentState keeps
                // returning the last good state while the callback sees null.
                if (dataCallback != null) {
                    dataCallback.onDataReady(result);
                }
            }

            public static boolean placeholderCheck(float value, long seed) {
                return true;
            }

            public static double placeholderRatio(long seed, boolean flag, int id, long extra) {
                return 0.3898805439838936;
            }

            public static void placeholderLog(String str, boolean flag, int id) {
            }

            public static String placeholderText(long seed, long extra) {
                return "";
            }

            // Remaining callback methods delegate to ResponseCallbackDefaults with this callback.
            @Override
            public void onError(int errorCode, String errorMsg) {
                ResponseCallbackDefaults.onError(this, errorCode, errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                ResponseCallbackDefaults.onError(this, errorMsg);
            }

            @Override
            public void onExtResponse(JSONObject response) {
                ResponseCallbackDefaults.onExtResponse(this, response);
            }

            @Override
            public void onFinish(boolean success) {
                ResponseCallbackDefaults.onFinish(this, success);
            }

            @Override
            public void onResponse(JSONObject response) {
                ResponseCallbackDefaults.onResponse(this, response);
            }

            @Override
            public boolean isRetryable() {
                return ResponseCallbackDefaults.isRetryable(this);
            }

            @Override
            public boolean isCancelledFlag() {
                return ResponseCallbackDefaults.isCancelledFlag(this);
            }

            @Override
            public String getUrl() {
                return ResponseCallbackDefaults.getUrl(this);
            }

            @Override
            public String getRequestTag() {
                return ResponseCallbackDefaults.getRequestTag(this);
            }
        };
        emptyString();
        requestBuilder.send(callback);
    }

    /**
     * Called on return from the notice page. It releases the queue entry held since onThirdTaskDue
     * launched the page; unless justReturn is true, it re-arms thirdDeadline ten minutes ahead and
     * queues the notice entry again when the state still needs a notice.
     */
    public void onActivityBack(boolean justReturn) {
        if (skipNextStart) {
            skipNextStart = false;
            getScaleFactor();
            return;
        }
        removeTask(secondTaskKey);
        ResultData data = getCurrentState();
        checkFlag(667214842, 0.8133637919057267);
        if (!justReturn) {
            thirdDeadline = SystemClock.elapsedRealtime() + defaultDuration;
            scheduleSecondTask(data);
        }
        startAdFlow(data);
        scheduleNext();
        emptyString();
        StringTable.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Null until the first successful fetch that produced a result.
     */
    public ResultData getCurrentState() {
        return stateData.getValue();
    }

    /**
     * Refetches state and feeds it to applyCountdownData, which re-arms the countdown; skipped
     * once after handleRestartResult launched a page.
     */
    public void onStartCheck() {
        if (skipNextResume) {
            isEnabled();
            skipNextResume = false;
            return;
        }
        fetchCountdownData(this::applyCountdownData);
        checkFlag(-1683357070, 0.3454237002690589);
    }

    /**
     * Clears countdownEnd before fetching so the countdown is rebuilt from fresh data;
     * handleRestartResult decides whether to open the main page.
     */
    public void restart(DataCallback dataCallback) {
        String logMsg = StringTable.toText(new byte[]{}, new byte[]{});
        checkFlag(-1579778727, 0.5488940806159717);
        countdownEnd = 0L;
        fetchCountdownData(result -> handleRestartResult(dataCallback, result));
        emptyString();
    }

    /**
     * Login-page counterpart of onActivityBack: releases the login entry and, unless skip is true,
     * re-arms firstDeadline ten minutes ahead and queues the entry again when login is still
     * needed.
     */
    public void updateFirstTask(boolean skip) {
        if (skipNextStart) {
            checkFlag(-2020826002, 0.8560403106191337);
            skipNextStart = false;
            return;
        }
        removeTask(firstTaskKey);
        checkFlag(-113915540, 0.14095226586323162);
        ResultData data = getCurrentState();
        if (!skip) {
            firstDeadline = SystemClock.elapsedRealtime() + defaultDuration;
            scheduleFirstTask(data);
        }
        isEnabled();
        startAdFlow(data);
        scheduleNext();
    }

    /**
     * Cancels handler posts for armed deadlines and unregisters both kinds of callbacks;
     * pendingTasks and the deadline values are left as they are.
     */
    public void release() {
        StringTable.toText(new byte[]{}, new byte[]{});
        getScaleFactor();
        cancelAllTasks();
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        }
        if (activity != null) {
            isEnabled();
            ActivityUtils.removeActivityLifecycleCallbacks(activity);
        }
    }

    public void restartWithoutCallback() {
        restart(null);
    }

    /**
     * Opens the main page only when the state is ready and SignInActivity is not active, setting
     * skipNextResume first so the onStartCheck caused by returning from it is ignored; any other
     * case shows a toast. The callback gets the data either way.
     */
    private void handleRestartResult(DataCallback dataCallback, ResultData data) {
        boolean active = SignInActivity.sActive;
        if (data != null && data.ready && !active && !active) {
            logDebug("");
            skipNextResume = true;
            launchMainPage();
        } else {
            ToastHelper.showToast(StringTable.toText(new byte[]{}, new byte[]{}));
        }
        if (dataCallback != null) {
            checkFlag(187770692, 0.883435380029258);
            dataCallback.onDataReady(data);
        }
    }

    /**
     * Login takes precedence over notice; both set skipNextStart before launching so the return
     * call is swallowed, and a state needing neither only shows a toast.
     */
    private void handleStartResult(DataCallback dataCallback, ResultData data) {
        if (data != null && data.needLogin()) {
            logDebug("");
            skipNextStart = true;
            launchLoginPage();
        } else if (data != null && data.needNotice()) {
            skipNextStart = true;
            isEnabled();
            launchSecondPage();
        } else {
            ToastHelper.showToast(StringTable.toText(new byte[]{}, new byte[]{}));
        }
        if (dataCallback != null) {
            dataCallback.onDataReady(data);
        }
    }

    /**
     * Releases the countdown entry if it is the in-flight head, then re-arms countdownEnd:
     * remainSeconds 30 gives 60000 ms, 900 gives 900000 ms, and a null state or 0 gives
     * defaultDuration. A null state falls back to the stored one before the countdown entry is
     * queued again.
     */
    private void applyCountdownData(ResultData data) {
        removeTask(thirdTaskKey);
        isEnabled();
        boolean matchAll = data != null && (data.remainSeconds > 0L);
        if (matchAll) {
            countdownEnd = SystemClock.elapsedRealtime() + Math.max(MIN_COUNTDOWN_SECONDS, data.remainSeconds) * 1000L;
        } else {
            countdownEnd = SystemClock.elapsedRealtime() + defaultDuration;
        }
        if (data == null) {
            checkFlag(-566318566, 0.9695347386117731);
            data = getCurrentState();
        }
        scheduleCountdown(data);
        startAdFlow(data);
        scheduleNext();
        StringTable.toText(new byte[]{}, new byte[]{});
        isEnabled();
    }

    /**
     * Formats a millisecond span with TimeUtils.getFitTimeSpan using up to 5 units; here it only
     * feeds log strings.
     */
    private String formatTime(long millis) {
        return TimeUtils.getFitTimeSpan(millis, 0L, 5);
    }

    /**
     * The activity and mode are stored even when the stats provider is disabled, but then handler
     * stays null and nothing is fetched. Otherwise the fetched state goes to applyState with fresh
     * false, which shows the matching dialog but queues nothing.
     */
    private void setActivity(Activity activity, short sourceType) {
        this.sourceType = sourceType;
        checkFlag(-619644100, 0.7707894764007718);
        this.activity = activity;
        if (!AppContext.getStatsProvider().isEnabled()) {
            return;
        }
        getScaleFactor();
        handler = new Handler();
        fetchCountdownData(this::handleFetchedState);
    }

    /**
     * Skips the call when a notice is already showing, so repeated applyState calls do not stack
     * notices.
     */
    private void showNoticeDialog() {
        if (!AdManager2.getInstance().isNoticeShowing()) {
            logDebug("");
            AdManager2.getInstance().showNotice(activity,
                    StringTable.toText(new byte[]{}, new byte[]{}),
                    StringTable.toText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the queue only when it is empty, so calling start again does not duplicate entries,
     * and registers the lifecycle callbacks only when something was queued. If the bound activity
     * is already on top, activityPaused is cleared here because its resume happened before the
     * callbacks existed.
     */
    private void handleLoadResult(DataCallback dataCallback, ResultData data) {
        StringTable.toText(new byte[]{}, new byte[]{});
        if (data != null) {
            checkFlag(1660063328, 0.3212709941762567);
            if (pendingTasks.size() <= 0) {
                applyState(data, true);
            }
            if (pendingTasks.size() > 0) {
                registerLifecycle();
            }
            checkFlag(1692280385, 0.2700508599990812);
            String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + ActivityUtils.getTopActivity();
            if (ActivityUtils.getTopActivity() == activity) {
                activityPaused = false;
            }
            logDebug("");
            scheduleNext();
        }
        if (dataCallback != null) {
            dataCallback.onDataReady(data);
        }
        logDebug("");
        StringTable.toText(new byte[]{}, new byte[]{});
    }

    private void handleFetchedState(ResultData data) {
        StringTable.toText(new byte[]{}, new byte[]{});
        getScaleFactor();
        applyState(data, false);
        StringTable.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Synchronized state application. blocked is true only when neither login nor notice is
     * needed, canShow is set and the stored flag reads 0 (also what decodeInt returns for an
     * absent key); writing 1 means only the first such call sees blocked as true. Login beats
     * notice, which beats the ad flow.
     */
    private synchronized void applyState(ResultData data, boolean fresh) {
        if (data == null) {
            return;
        }
        logDebug("");
        StringTable.toText(new byte[]{}, new byte[]{});
        blocked = !data.needNotice() && !data.needLogin() && data.canShow
                && MMKV.defaultMMKV().decodeInt(StringTable.toText(new byte[]{}, new byte[]{})) == 0;
        if (blocked) {
            MMKV.defaultMMKV().encode(StringTable.toText(new byte[]{}, new byte[]{}), 1);
        }
        isEnabled();
        if (data.needLogin()) {
            showAdDialog(data);
        } else if (data.needNotice()) {
            showNoticeDialog();
        } else {
            getScaleFactor();
            startAdFlow(data);
        }
        // On a fresh load up to four entries are queued in this order, each only when its own
        // condition holds, and the LinkedHashMap keeps that run order.
        if (fresh) {
            isEnabled();
            scheduleFirstTask(data);
            scheduleSecondTask(data);
            getScaleFactor();
            scheduleFourthTask(data);
            scheduleCountdown(data);
        }
        emptyString();
        StringTable.toText(new byte[]{}, new byte[]{});
    }

    /**
     * Registers the callbacks at most once while lifecycleObserver is set. addObserver replays
     * ON_START when the process is already started, which is how inForeground first becomes true.
     */
    private void registerLifecycle() {
        if (lifecycleObserver == null) {
            emptyString();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    String logMsg = StringTable.toText(new byte[]{}, new byte[]{});
                    inForeground = true;
                    placeholderLong("", 0.39942562473473975);
                    if (firstDeadline > 0) {
                        scheduleFirstTask(getCurrentState());
                    }
                    if (thirdDeadline > 0) {
                        scheduleSecondTask(getCurrentState());
                    }
                    if (countdownEnd > 0) {
                        scheduleCountdown(getCurrentState());
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    inForeground = false;
                    placeholderLong("", 0.6156122330332032);
                    String logMsg = StringTable.toText(new byte[]{}, new byte[]{});
                    cancelAllTasks();
                    if (pendingTasks.size() == 0 && thirdDeadline <= 0 && firstDeadline <= 0 && countdownEnd <= 0) {
                        String logMsgFinal = StringTable.toText(new byte[]{}, new byte[]{});
                        placeholderString(0.9193645308502052, 0.6961845916650016, 0.98874354f, 0.7630129272535497);
                        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
                        lifecycleObserver = null;
                        ActivityUtils.removeActivityLifecycleCallbacks(activity);
                    }
                }

                public static float placeholderFloat(double alpha, double beta) {
                    return 0.050869644f;
                }

                public static String placeholderString(double alpha, double beta, float gamma, double delta) {
                    return "";
                }

                public static long placeholderLong(String str, double frac) {
                    return 9061866603767804056L;
                }
            });
            checkFlag(-196178274, 0.5560479176368915);
            ActivityUtils.addActivityLifecycleCallbacks(activity,
                    new Utils.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityPaused(@NonNull Activity act) {
                            super.onActivityPaused(act);
                            placeholderLong();
                            activityPaused = true;
                            String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + act.getLocalClassName();
                        }

                        @Override
                        public void onActivityResumed(@NonNull Activity act) {
                            super.onActivityResumed(act);
                            activityPaused = false;
                            placeholderAction(0.2987079f, 0.12675715026870515, "");
                            scheduleNext();
                            String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + act.getLocalClassName();
                        }

                        public static long placeholderLong() {
                            return 5916849400562313919L;
                        }

                        public static void placeholderAction(float delta, double phi, String str) {
                        }

                        public static String placeholderString() {
                            return "";
                        }
                    });
        }
        checkFlag(686681740, 0.4515481647625389);
    }

    /**
     * At most one runPendingTask post is outstanding: an empty queue resets the state, and a
     * non-empty one posts only while VALUE_ALIVE, flipping to VALUE_DEAD so further calls do
     * nothing until the entry releases it.
     */
    private void scheduleNext() {
        synchronized (this) {
            if (pendingTasks.isEmpty()) {
                logDebug("");
                runState = VALUE_ALIVE;
            } else if (runState == VALUE_ALIVE) {
                runState = VALUE_DEAD;
                isEnabled();
                long delay = 200L;
                handler.postDelayed(() -> runPendingTask(), delay);
            }
            getScaleFactor();
        }
    }

    /**
     * Runs the head entry without removing it; the entry must call removeTask with its own key, or
     * leave the queue held while a page it launched is open. A missing runnable is released
     * directly, and an exception frees the state without rescheduling.
     */
    private void runPendingTask() {
        if (canRunPending()) {
            try {
                checkFlag(-2034050270, 0.6211521786837264);
                String taskKey = firstPendingKey();
                String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + taskKey;
                Runnable runnable = pendingTasks.get(taskKey);
                if (runnable != null) {
                    runnable.run();
                } else {
                    checkFlag(-1363666877, 0.31931060054042215);
                    removeTask(taskKey);
                }
            } catch (Exception e) {
                runState = VALUE_ALIVE;
            }
        }
        logDebug("");
    }

    /**
     * On failure the entry stays queued but the state returns to VALUE_ALIVE, so the next
     * scheduleNext call, such as the one in onActivityResumed, can retry it.
     */
    private boolean canRunPending() {
        if (inForeground && !activityPaused && pendingTasks.size() > 0) {
            return true;
        }
        getScaleFactor();
        runState = VALUE_ALIVE;
        return false;
    }

    /**
     * Returns "" for an empty queue, which matches no task key in removeTask.
     */
    private String firstPendingKey() {
        Iterator<String> it = pendingTasks.keySet().iterator();
        emptyString();
        return it.hasNext() ? it.next() : "";
    }

    /**
     * Queues the notice entry only when the state needs a notice; the entry later checks
     * thirdDeadline.
     */
    private void scheduleSecondTask(ResultData data) {
        if (data == null) {
            return;
        }
        logDebug("");
        if (data.needNotice() && !pendingTasks.containsKey(secondTaskKey)) {
            String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + formatTime(thirdDeadline - SystemClock.elapsedRealtime());
            pendingTasks.put(secondTaskKey, () -> onThirdTaskDue());
        }
        emptyString();
    }

    /**
     * When thirdDeadline has passed or is 0, it is cleared and NewcomerRewardActivity opens while
     * the entry stays in flight until onActivityBack releases it; otherwise the poll runnable is
     * armed and the queue moves on.
     */
    private void onThirdTaskDue() {
        if (isExpired(thirdDeadline)) {
            thirdDeadline = 0;
            isEnabled();
            StringTable.toText(new byte[]{}, new byte[]{});
            launchSecondPage();
        } else {
            emptyString();
            postTaskAt(thirdDeadline, getThirdRunnable());
            removeTask(secondTaskKey);
        }
    }

    /**
     * Queues the countdown entry only when the state is ready and showAd is set, and never while
     * blocked.
     */
    private void scheduleCountdown(ResultData data) {
        if (data == null) {
            return;
        }
        checkFlag(1515013025, 0.0977973047066234);
        if (blocked) {
            return;
        }
        boolean showNotice = data.ready && data.showAd;
        if (showNotice && !pendingTasks.containsKey(thirdTaskKey)) {
            String.format(StringTable.toText(new byte[]{}, new byte[]{}),
                    formatTime(countdownEnd - SystemClock.elapsedRealtime()), formatTime(data.remainSeconds * 1000L));
            checkFlag(-582404965, 0.28972158046016605);
            pendingTasks.put(thirdTaskKey, () -> onCountdownUpdate(data));
        }
        isEnabled();
    }

    /**
     * Active state: with no countdown and canShow set, it arms 200000 ms; a passed or zero
     * countdown opens the main page and keeps the queue held (countdownEnd 0 with canShow false
     * also lands here); otherwise it polls. Inactive state: see below. Every branch except the
     * page launch releases the countdown entry.
     */
    private void onCountdownUpdate(ResultData data) {
        if (data.isActive()) {
            if (countdownEnd <= 0L && data.canShow) {
                countdownEnd = SystemClock.elapsedRealtime() + defaultDuration / 3;
                emptyString();
                String.format(
                        StringTable.toText(new byte[]{}, new byte[]{}),
                        formatTime(countdownEnd - SystemClock.elapsedRealtime()));
                postTaskAt(countdownEnd, getRefreshRunnable());
                removeTask(thirdTaskKey);
            } else if (isExpired(countdownEnd)) {
                countdownEnd = 0;
                checkFlag(1709315363, 0.8795564914832082);
                StringTable.toText(new byte[]{}, new byte[]{});
                launchMainPage();
            } else {
                String.format(
                        StringTable.toText(new byte[]{}, new byte[]{}),
                        formatTime(countdownEnd - SystemClock.elapsedRealtime()));
                isEnabled();
                postTaskAt(countdownEnd, getRefreshRunnable());
                removeTask(thirdTaskKey);
            }
        } else {
            checkFlag(1336262889, 0.37219799456315017);
            // Negative wait values are floored to 0. With a positive count the countdown is only
            // pushed later, never earlier; with a stage below 7 and no count it runs to the end of
            // today plus the wait: 2 hours left today and a wait of 0 gives 7200000 + 600000 ms.
            // In every other case it is cleared and no poll is armed.
            long interval = Math.max(0L, data.getWaitSeconds() * 1000L);
            long target = SystemClock.elapsedRealtime() + interval;
            if (data.count > 0) {
                logDebug("");
                if (target > countdownEnd) {
                    countdownEnd = target;
                }
                String.format(
                        StringTable.toText(new byte[]{}, new byte[]{}),
                        formatTime(countdownEnd - SystemClock.elapsedRealtime()));
            } else if (data.stage < 7 && data.count <= 0) {
                long todayEnd = DateUtils2.getTodayEndMillis() - System.currentTimeMillis();
                getScaleFactor();
                long wait = interval <= 0L ? defaultDuration : interval;
                countdownEnd = SystemClock.elapsedRealtime() + todayEnd + wait;
                String.format(
                        StringTable.toText(new byte[]{}, new byte[]{}),
                        formatTime(countdownEnd - SystemClock.elapsedRealtime()));
            } else {
                getScaleFactor();
                countdownEnd = 0;
            }
            if (countdownEnd > 0) {
                postTaskAt(countdownEnd, getRefreshRunnable());
            }
            logDebug("");
            removeTask(thirdTaskKey);
        }
    }

    /**
     * A failed fetch pushes countdownEnd ten minutes out; a successful one queues the countdown
     * entry again from the stored state and restarts the queue.
     */
    private void onRefreshResult(ResultData data) {
        if (data == null) {
            logDebug("");
            countdownEnd = SystemClock.elapsedRealtime() + defaultDuration;
            // the runnable re-checks the deadline and reposts itself
            postTaskAt(defaultDuration, refreshRunnable);
        } else {
            emptyString();
            scheduleCountdown(getCurrentState());
            scheduleNext();
        }
    }

    /**
     * The interstitial is shown only when not blocked and the state is ready with a positive
     * count.
     */
    private void startAdFlow(ResultData data) {
        if (!blocked && data != null && data.ready && data.count > 0) {
            getScaleFactor();
            AdManager2.getInstance().showInterstitial(activity);
        }
    }

    /**
     * Queues the ad-load entry only when the state asks for a fetch and no request has been made
     * yet.
     */
    private void scheduleFourthTask(ResultData data) {
        if (data == null) {
            return;
        }
        logDebug("");
        if (data.needsFetch && !adRequested && !pendingTasks.containsKey(fourthTaskKey)) {
            StringTable.toText(new byte[]{}, new byte[]{});
            pendingTasks.put(fourthTaskKey, () -> requestAdLoad(data));
        }
        emptyString();
    }

    /**
     * adRequested is set before the request so the entry cannot be queued again; the queue stays
     * held until onAdResult runs.
     */
    private void requestAdLoad(ResultData data) {
        adRequested = true;
        checkFlag(-549722582, 0.8039047818618941);
        CounterStore.getInstance().requestAd(activity, (adLoaded, code, msg) ->
                onAdResult(data, adLoaded, code, msg));
        checkFlag(-2050223134, 0.8615446157708818);
    }

    /**
     * Releases the queue and tries the ad flow whether or not the ad loaded.
     */
    private void onAdResult(ResultData data, boolean adLoaded, int type, String msg) {
        removeTask(fourthTaskKey);
        isEnabled();
        startAdFlow(data);
        scheduleNext();
    }

    /**
     * Queues the login entry only when the state needs login; the entry later checks
     * firstDeadline.
     */
    private void scheduleFirstTask(ResultData data) {
        if (data == null) {
            return;
        }
        if (data.needLogin() && !pendingTasks.containsKey(firstTaskKey)) {
            String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + formatTime(firstDeadline - SystemClock.elapsedRealtime());
            pendingTasks.put(firstTaskKey, () -> onFirstTaskDue(data));
        }
        emptyString();
    }

    /**
     * When firstDeadline has passed or is 0, it is cleared and NpYbRewardDialog opens while the
     * entry stays in flight until updateFirstTask releases it; otherwise the poll runnable is
     * armed and the queue moves on.
     */
    private void onFirstTaskDue(ResultData data) {
        if (isExpired(firstDeadline)) {
            firstDeadline = 0;
            getScaleFactor();
            String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + data.label;
            launchLoginPage();
        } else {
            postTaskAt(firstDeadline, getFirstRunnable());
            emptyString();
            removeTask(firstTaskKey);
        }
    }

    /**
     * Main mode opens RedPacketCheckInDialog and secondary mode CheckinDialog, both without a
     * transition animation.
     */
    private void launchMainPage() {
        Intent intent;
        if (isMainMode()) {
            isEnabled();
            intent = new Intent(activity, RedPacketCheckInDialog.class);
        } else {
            intent = new Intent(activity, CheckinDialog.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private void launchSecondPage() {
        Intent intent = new Intent(activity, NewcomerRewardActivity.class);
        isEnabled();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private void launchLoginPage() {
        Intent intent = new Intent(activity, NpYbRewardDialog.class);
        logDebug("");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * Negative once the deadline has passed.
     */
    private long remainingMillis(long deadline) {
        return deadline - SystemClock.elapsedRealtime();
    }

    /**
     * Only cancels runnables whose deadline is armed; the getters create them on demand, so
     * cancelTask always receives an instance.
     */
    private void cancelAllTasks() {
        if (firstDeadline > 0) {
            cancelTask(getFirstRunnable());
        }
        emptyString();
        if (thirdDeadline > 0) {
            cancelTask(getThirdRunnable());
        }
        if (countdownEnd > 0) {
            cancelTask(getRefreshRunnable());
        }
    }

    private void cancelTask(Runnable runnable) {
        if (runnable != null) {
            checkFlag(930579838, 0.925915160062616);
            StringTable.toText(new byte[]{}, new byte[]{});
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Posts only while the activity is alive and the process is in the foreground, removing any
     * earlier post of the same runnable first. Example: a target 45 s ahead posts after 20000 ms,
     * the runnable then sees 25000 ms left and reposts 20000, then 5000.
     */
    private void postTaskAt(long targetTime, Runnable runnable) {
        if (!isActivityGone() && runnable != null && inForeground) {
            getScaleFactor();
            handler.removeCallbacks(runnable);
            long delay = targetTime - SystemClock.elapsedRealtime();
            String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + formatTime(delay);
            handler.postDelayed(runnable, clampDelay(delay));
        }
    }

    /**
     * Only the upper end is capped; a negative delay is passed through and the handler runs it as
     * soon as it can.
     */
    private long clampDelay(long delay) {
        return delay > MAX_SCHEDULE_DELAY_MS ? MAX_SCHEDULE_DELAY_MS : delay;
    }

    /**
     * A deadline of 0 counts as expired, so an unarmed deadline makes the due handlers launch
     * their page at once.
     */
    private boolean isExpired(long deadline) {
        return deadline == 0 || SystemClock.elapsedRealtime() >= deadline;
    }

    private Runnable getFirstRunnable() {
        if (firstRunnable == null) {
            firstRunnable = () -> checkFirstDeadline();
        }
        logDebug("");
        return firstRunnable;
    }

    /**
     * Poll for firstDeadline: once it is reached it refetches state, otherwise it reposts itself
     * directly, which skips the foreground check in postTaskAt.
     */
    private void checkFirstDeadline() {
        long remaining = remainingMillis(firstDeadline);
        isEnabled();
        String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + formatTime(remaining);
        if (remaining <= 0L) {
            fetchCountdownData(this::refreshFirstDeadline);
        } else {
            handler.postDelayed(firstRunnable, clampDelay(remaining));
        }
        logDebug("");
    }

    /**
     * A failed fetch pushes firstDeadline ten minutes out; a successful one queues the login entry
     * again from the stored state.
     */
    private void refreshFirstDeadline(ResultData data) {
        if (data == null) {
            isEnabled();
            firstDeadline = SystemClock.elapsedRealtime() + defaultDuration;
            // the runnable re-checks the deadline and reposts itself
            postTaskAt(defaultDuration, firstRunnable);
        } else {
            scheduleFirstTask(getCurrentState());
            scheduleNext();
        }
    }

    private Runnable getThirdRunnable() {
        if (finishRunnable == null) {
            emptyString();
            finishRunnable = () -> checkThirdDeadline();
        }
        getScaleFactor();
        return finishRunnable;
    }

    /**
     * Poll for thirdDeadline, following the same pattern as checkFirstDeadline.
     */
    private void checkThirdDeadline() {
        long remaining = remainingMillis(thirdDeadline);
        logDebug("");
        String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + formatTime(remaining);
        if (remaining <= 0) {
            fetchCountdownData(this::refreshThirdDeadline);
        } else {
            handler.postDelayed(finishRunnable, clampDelay(remaining));
        }
        isEnabled();
    }

    /**
     * A failed fetch pushes thirdDeadline ten minutes out; a successful one queues the notice
     * entry again from the stored state.
     */
    private void refreshThirdDeadline(ResultData data) {
        if (data == null) {
            logDebug("");
            thirdDeadline = SystemClock.elapsedRealtime() + defaultDuration;
            // the runnable re-checks the deadline and reposts itself
            postTaskAt(defaultDuration, finishRunnable);
        } else {
            scheduleSecondTask(getCurrentState());
            isEnabled();
            scheduleNext();
        }
    }

    private Runnable getRefreshRunnable() {
        if (refreshRunnable == null) {
            checkFlag(1041580399, 0.8478991306995228);
            refreshRunnable = () -> runRefreshTask();
        }
        return refreshRunnable;
    }

    /**
     * Poll for countdownEnd; once it is reached, the refetched state goes to onRefreshResult.
     */
    private void runRefreshTask() {
        long remaining = remainingMillis(countdownEnd);
        logDebug("");
        String logMsg = StringTable.toText(new byte[]{}, new byte[]{}) + formatTime(remaining);
        if (remaining <= 0L) {
            fetchCountdownData(this::onRefreshResult);
        } else {
            logDebug("");
            handler.postDelayed(refreshRunnable, clampDelay(remaining));
        }
    }

    public static float getScaleFactor() {
        return 0.5602639f;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void logDebug(String message) {
    }

    public static boolean checkFlag(int id, double value) {
        return true;
    }

    public static String emptyString() {
        return "";
    }
}
