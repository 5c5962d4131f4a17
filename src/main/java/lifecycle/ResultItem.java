/*
 * Relays every activity lifecycle event to a list of other ResultItem instances, so several
 * listeners can be driven through one registration. Callbacks are called in the order they were
 * added; with none added, each event does nothing.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity lifecycle callbacks that also hand each event on to the callbacks added to them.
 */
public class ResultItem implements Application.ActivityLifecycleCallbacks {
    private final List<ResultItem> callbacks = new ArrayList<>();

    /**
     * Null callbacks and callbacks already present, judged by equals, are ignored, so a callback
     * added twice still hears each event once.
     */
    public void addCallback(ResultItem callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        for (ResultItem c : callbacks) c.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        for (ResultItem c : callbacks) c.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        for (ResultItem c : callbacks) c.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        for (ResultItem c : callbacks) c.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        for (ResultItem c : callbacks) c.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Each child gets the same outState bundle, so anything one child writes is visible to the
        // children after it.
        for (ResultItem c : callbacks) c.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        for (ResultItem c : callbacks) c.onActivityDestroyed(activity);
    }
}
