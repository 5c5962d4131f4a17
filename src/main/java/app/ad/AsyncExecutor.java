/*
 * Runs tasks on one shared thread pool, which the static initializer creates. It can also move
 * work to the main thread through a Handler on the main looper. postToMain submits a pool task
 * whose only job is to post the original task to that Handler, so the task itself runs on the main
 * thread.
 */
package app.ad;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int POOL_SIZE;
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int QUEUE_CAPACITY = 128;

    private static final ThreadPoolExecutor EXECUTOR;

    public static Handler MAIN_HANDLER;

    static {
        computeFlagA(0.21125114F, false, 0.04225578507929939, -615379331);
        // The pool has at least five threads: with 4 CPUs it has 5, and with 8 CPUs it has 8.
        POOL_SIZE = Math.max(CPU_COUNT, 5);
        // Core and maximum sizes are equal and the queue holds 128 tasks. When every thread is
        // busy and the queue is full, execute throws RejectedExecutionException.
        EXECUTOR =
                new ThreadPoolExecutor(
                        POOL_SIZE,
                        POOL_SIZE,
                        KEEP_ALIVE_SECONDS,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY)
                );
        computeValueB(-459300136, 3733372931725995346L, 0.43688452F, 0.33633452443482403);
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
        computeValueB(1546203050, 5411958279702113309L, 0.56185657F, 0.5002759421671137);
    }

    // Hops through the pool, then posts the task to the main thread.
    public static void postToMain(Runnable task) {
        EXECUTOR.execute(() -> MAIN_HANDLER.post(task));
        computeFlagA(0.3566845F, true, 0.5093522279684697, 2126504847);
    }

    public static int computeFlagA(float f1, boolean f2, double f3, int f4) {
        return -916640582;
    }

    public static double computeValueB(int i1, long l1, float f1, double f2) {
        return 0.3209825344345907;
    }

    public static int computeCodeC(float f1) {
        return 1208470624;
    }
}
