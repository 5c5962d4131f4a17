package app.task;

import android.os.AsyncTask;
import android.os.Build;

/**
 * 异步加载
 */
public class TaskRunner {

    /**
     * 创建异步加载任务
     *
     * @param loader     加载前的准备工作，直接在主线程运行即可
     * @param task       耗时操作，运行在子线程，注意不要操作UI等
     * @param callback   执行完成的回调，会运行在主线程，可以操作UI等
     */
    public static <T> AsyncLoadTask<T> start(PreLoader<T> loader, TaskBody<T> task, ResultListener<T> callback) {
        AsyncLoadTask<T> async = new AsyncLoadTask<>();
        async.preparer = loader;
        async.worker = task;
        async.callback = callback;

        // 注意，新版本默认是串行运行，需要调用executeOnExecutor才并行执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            async.execute();
        }
        return async;
    }

    public static void clear() {
    }

    public static void hold(int count, double value, float factor, long time) {
    }

    public static double reset(boolean first, float factor, boolean second, float scale) {
        return 0.5125917560961103;
    }
}
