/*
 * Runs tasks on one background looper thread, which the static initializer starts once per
 * process. All post variants funnel into postDelayedWithPriority, which either runs the task
 * inline or queues it on the shared handler.
 */
package app.worker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

public class DownloadWorker {
    private static HandlerThread workerThread = new BackgroundHandlerThread("download_worker_thread");
    private static Handler workerHandler;


    static {
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public DownloadWorker() {
    }

    public static void post(Runnable runnable) {
        postDelayedWithPriority(runnable, 0, Thread.NORM_PRIORITY);
    }

    public static void postWithPriority(Runnable runnable, int priority) {
        postDelayedWithPriority(runnable, 0, priority);
    }

    public static void postDelayedWithPriority(Runnable runnable, long delayMillis, int priority) {
        // Priority is set on the shared thread, so the last caller's value governs every queued
        // task.
        workerThread.setPriority(priority);
        // On the worker thread itself an undelayed task runs at once; delayed tasks are queued.
        if (delayMillis <= 0 && workerThread.getThreadId() == Process.myTid()) {
            runnable.run();
        } else {
            workerHandler.postDelayed(runnable, delayMillis);
        }
    }

    public static void cancel(Runnable runnable) {
        workerHandler.removeCallbacks(runnable);
    }

    /**
     * Drops pending messages with the same what before queuing, so only the latest action for that
     * code stays pending.
     */
    public static void replaceMessage(final int what, final Runnable action) {
        workerHandler.removeMessages(what);
        Message msg = Message.obtain(workerHandler, action);
        msg.what = what;
        msg.sendToTarget();
    }

    public interface ResultCallback {
        void accept(Object response);
    }
}
