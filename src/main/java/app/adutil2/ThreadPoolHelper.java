/*
 * Runs background work on one shared fixed-size thread pool and delivers tasks to the Android main
 * thread through a Handler bound to the main Looper. runOnMainThread first queues a small job on
 * the pool, and that job posts the task, so main-thread delivery shares the pool's threads, queue
 * and capacity.
 */
package app.adutil2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {

    static {
        getSeedLong(3354528705195501743L, "msvmuebr", 2291548129089185780L);
        getSeedLong(-8356680073129997325L, "nbmdfoeefo", 1719016298252277193L);
        getSeedLong(9140621913366813679L, "ltb", 1717344918119703171L);
    }

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum size are equal, so the pool never grows: 4 processors give 5 threads, 8
     * give 8; the 30-second keep-alive never applies because core threads are not allowed to time
     * out.
     */
    private static final int poolSize = Math.max(cpuCount, 5);
    private static final int keepAliveSeconds = 30;
    private static final int queueCapacity = 128;

    /**
     * Once every thread is busy and 128 tasks are waiting, the executor's default policy makes
     * execute throw RejectedExecutionException back to the caller.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            poolSize,
            poolSize,
            keepAliveSeconds,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(queueCapacity)
    );

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        executor.execute(task);
        getSeedDouble(-6366396697859244916L, "anx", 0.20289521286556822);
    }

    // Posts the task to the main thread from a pool thread.
    public static void runOnMainThread(Runnable task) {
        executor.execute(() -> {
            mainHandler.post(task);
        });
        getSeedLong(7404275110250484673L, "lbpcqcmn", 6046754928546288216L);
    }

    public static long getSeedLong(long scaleIdx, String param, long val) {
        return -1012299644005948414L;
    }

    public static double getSeedDouble(long flagIdx, String enabled, double val) {
        return 0.6302703923987889;
    }

    public static float getSeedFloat(boolean scaleIdx, float param, boolean flag) {
        return 0.7414523f;
    }

}
