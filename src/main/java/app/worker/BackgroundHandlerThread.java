/*
 * HandlerThread whose one-argument constructor picks background or default process priority from
 * ConfigCenter.useBackgroundPriority and logs the choice; the two-argument form uses the priority
 * as given.
 */
package app.worker;

import android.os.HandlerThread;
import android.os.Process;

import app.logging.Logger;

public class BackgroundHandlerThread extends HandlerThread {
    private static final String TAG = "BackgroundHandlerThread";

    public BackgroundHandlerThread(String name) {
        super(name, shouldUseBackgroundPriority(name) ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
    }

    public BackgroundHandlerThread(String name, int priority) {
        super(name, priority);
    }

    // 静态方法，用于决定是否使用背景优先级
    private static boolean shouldUseBackgroundPriority(String name) {
        // Read once per construction, so changing the flag later does not alter threads already
        // created.
        boolean useBackgroundPriority = ConfigCenter.useBackgroundPriority;
        Logger.d(TAG,"useBackgroundPriority:"+useBackgroundPriority+",name="+name);

        return useBackgroundPriority;
    }
}
