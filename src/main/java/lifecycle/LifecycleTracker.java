/*
 * Writes one debug log line per activity lifecycle step, holding the application only to read its
 * package name.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs each activity's lifecycle step on the platform that asks for tracking (RaiseChickenApplication).
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "LifecycleTracker";
    private final Application application;

    public LifecycleTracker(Application application) {
        this.application = application;
    }

    private void track(Activity activity, String step) {
        // Each line reads package name, activity simple class name and step, for example the
        // package, then MainActivity, then resumed.
        Log.d(TAG, application.getPackageName() + " " + activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        track(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        track(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        track(activity, "stopped");
    }

    /**
     * Saving instance state is left out of the log; only the six other steps are recorded.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        track(activity, "destroyed");
    }
}
