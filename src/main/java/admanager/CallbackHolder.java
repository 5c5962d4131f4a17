package admanager;

import java.util.HashMap;
import java.util.Map;

import app.ads6.MessageListener;

/**
 * Keeps a screen's result listener under a key while the screen that gives the result is open; the result goes to it once.
 */
public class CallbackHolder {
    private static final Map<String, MessageListener> LISTENERS = new HashMap<>();

    public static void register(String key, MessageListener listener) {
        if (key != null && listener != null) {
            LISTENERS.put(key, listener);
        }
    }

    public static void dispatch(String key, String message) {
        MessageListener listener = LISTENERS.remove(key);
        if (listener != null) {
            listener.onMessage(message);
        }
    }
}
