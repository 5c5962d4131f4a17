package app.ads5;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Result callbacks keyed by a page url or token: a page reports a value under its key and the
 * callback waiting on that key hears it.
 */
public class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private final Map<String, ResultCallback> callbacks = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ResultCallback {
        void onResult(String data);
    }

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void addCallback(String key, ResultCallback callback) {
        if (key != null && callback != null) {
            callbacks.put(key, callback);
        }
    }

    public void updateValue(String key, String value) {
        ResultCallback callback;
        synchronized (this) {
            callback = key == null ? null : callbacks.get(key);
        }
        if (callback != null) {
            callback.onResult(value);
        }
    }

    public synchronized void removeByKey(String key) {
        callbacks.remove(key);
    }

    /**
     * Removes the callback once the values already on their way have been delivered.
     */
    public void scheduleRemoval(String key) {
        handler.post(() -> removeByKey(key));
    }
}
