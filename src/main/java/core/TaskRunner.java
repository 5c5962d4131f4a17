package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs camera work on a background thread; cancel stops what has not run yet.
 */
public class TaskRunner {
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Future<?> pending;

    public static synchronized void postTask(Runnable task) {
        pending = executor.submit(task);
    }

    public static void post(Runnable task) {
        postTask(task);
    }

    public static synchronized void cancel() {
        if (pending != null) {
            pending.cancel(true);
        }
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }
}
