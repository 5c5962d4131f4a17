/*
 * Tracks app-wide foreground state by counting started and resumed activities, skipping any
 * activity that isExcluded matches, and turning those counts into ON_START, ON_RESUME, ON_PAUSE
 * and ON_STOP on one shared LifecycleRegistry. Below Android Q the start and resume callbacks come
 * through ActivityFragments; from Q on they come from per-activity post-started and post-resumed
 * callbacks. Pause and stop are deferred by a delayed runnable, so an activity switch or
 * recreation inside that window emits no events.
 */
package app.splash.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Set;

import app.splash.SplashAdManager;

import core.ResultItem;

public class AppLifecycleOwner implements LifecycleOwner {

    /**
     * Grace period after the resumed count reaches zero before ON_PAUSE and ON_STOP are
     * dispatched.
     */
    @VisibleForTesting
    public static final long STOP_DELAY_MS = 700;
    public ActivityFragments.Listener activityCallback = new ActivityFragments.Listener() {
        @Override
        public void onCreate(Activity activity) {
        }

        @Override
        public void onStart(Activity activity) {
            activityStarted(activity);
        }

        @Override
        public void onResume(Activity activity) {
            activityResumed(activity);
        }
    };

    /**
     * Counts include only activities not excluded; pause and stop decrement them, start and resume
     * increment them.
     */
    private int startedCount = 0;
    private int resumedCount = 0;
    /**
     * Both start true, so the first counted start and resume dispatch ON_START and ON_RESUME.
     */
    private boolean paused = true;
    private boolean stopped = true;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private Handler handler;
    /**
     * Pause must run first: dispatchStopIfIdle only fires while paused is true, which
     * dispatchPauseIfIdle sets.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchPauseIfIdle();
            dispatchStopIfIdle();
        }
    };

    private static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

    /**
     * Must run before any counted activity pauses, since activityPaused uses the handler created
     * in register.
     */
    public static void init(Context context) {
        INSTANCE.register(context);
    }

    @NonNull
    public static LifecycleOwner getInstance() {
        return INSTANCE;
    }

    private AppLifecycleOwner() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void register(Context context) {
        // The no-argument Handler binds to the calling thread's Looper, so the delayed runnable
        // runs on that thread.
        handler = new Handler();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ResultItem() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Below Q the per-activity pre/post callbacks do not exist, so start and resume
                // come from the ActivityFragments listener instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ActivityFragments.fragmentFor(activity).addListener(activityCallback);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped(activity);
            }

            @Override
            public void onActivityPreCreated(@NonNull Activity activity,
                    @Nullable Bundle savedInstanceState) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.registerActivityLifecycleCallbacks(new ResultItem() {

                        @Override
                        public void onActivityPostStarted(@NonNull Activity activity) {
                            activityStarted(activity);
                        }

                        @Override
                        public void onActivityPostResumed(@NonNull Activity activity) {
                            activityResumed(activity);
                        }

                    });
                }
            }
        });
    }

    public void activityResumed(Activity activity) {
        if (isExcluded(activity)) {
            return;
        }

        // Example: A pauses (count 0, runnable posted), B resumes within 700 ms (count 1, paused
        // still false), so the pending runnable is cancelled and no ON_PAUSE/ON_RESUME pair is
        // emitted.
        if (++resumedCount == 1) {
            if (paused) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                paused = false;
            } else {
                handler.removeCallbacks(stopRunnable);
            }
        }
    }

    public void activityStopped(Activity activity) {
        if (isExcluded(activity)) {
            return;
        }

        // ON_STOP here only fires if the delayed pause already ran; otherwise stopRunnable
        // dispatches it later.
        --startedCount;
        dispatchStopIfIdle();
    }

    public void activityStarted(Activity activity) {
        if (isExcluded(activity)) {
            return;
        }

        // If the stop was never dispatched, for example a restart within the delay, no second
        // ON_START is sent.
        if (++startedCount == 1 && stopped) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopped = false;
        }
    }

    // Activities whose class names are in the splash white list are not counted.
    public boolean isExcluded(Activity activity) {
        if (activity == null) {
            return false;
        }

        Set<String> list = SplashAdManager.getSplashWhiteList();
        // A null or empty list excludes nothing.
        if (list != null && !list.isEmpty()) {
            return list.contains(activity.getClass().getName());
        }
        return false;
    }

    public void activityPaused(Activity activity) {
        if (isExcluded(activity)) {
            return;
        }

        // Pause is never dispatched directly; it waits STOP_DELAY_MS so a quick resume can cancel
        // it.
        if (--resumedCount == 0) {
            handler.postDelayed(stopRunnable, STOP_DELAY_MS);
        }
    }

    public void dispatchStopIfIdle() {
        if (startedCount == 0 && paused) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopped = true;
        }
    }

    public void dispatchPauseIfIdle() {
        // Rechecks the count because it may have changed while the runnable was pending.
        if (resumedCount == 0) {
            paused = true;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }
}
