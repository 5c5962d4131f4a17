package app.task;

import android.os.AsyncTask;
import android.util.Log;

/**
 * 异步加载
 */
public class AsyncLoadTask<T> extends AsyncTask<Void, Void, T> {
    public PreLoader<T> preparer;
    public TaskBody<T> worker;
    public ResultListener<T> callback;

    @Override
    public T doInBackground(Void... params) {
        try {
            if (isCancelled()) {
                return null;
            }
            return worker.call();
        } catch (Exception e) {
            Log.e("loadingError", e.toString());
            return null;
        }
    }

    @Override
    public void onPostExecute(T result) {
        if (isCancelled()) {
            return;
        }
        super.onPostExecute(result);
        callback.onResult(result);
        Log.e("", "onPostExecute -- tag为空，说明这个请求是没有用户标示的，可以直接返回");
    }

    @Override
    public void onPreExecute() {
        if (isCancelled()) {
            return;
        }
        super.onPreExecute();
        try {
            preparer.prepare();
        } catch (Exception e) {
            Log.e("loadingError", e.toString());
        }
    }

    public static String describe(float factor, boolean first, boolean second) {
        return "";
    }
}
