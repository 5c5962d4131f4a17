/*
 * Returns the component of the top activity in the first of the app's own tasks, from
 * ActivityManager.getAppTasks. It returns null when the service is missing or the app has no
 * tasks.
 */
package app.util6;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Looks up the activity on top of the app's task.
 */
public class ActivityUtils {

    public static ComponentName getTopComponent(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am == null ? null : am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        // getAppTasks lists only this app's tasks, and the first one in the list is used.
        return tasks.get(0).getTaskInfo().topActivity;
    }
}
