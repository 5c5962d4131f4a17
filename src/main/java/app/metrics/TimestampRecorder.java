package app.metrics;

import android.text.TextUtils;

import java.util.HashMap;

public class TimestampRecorder {
    /**
     * Created when the class loads, so getInstance() always returns this same instance.
     */
    private volatile static TimestampRecorder INSTANCE = new TimestampRecorder();

    public static TimestampRecorder getInstance() {
        return INSTANCE;
    }

    private TimestampRecorder() {}

    private HashMap<String, TimestampStore> stores = new HashMap<>();

    /**
     * Stores the current wall-clock millis in the named store, which is added on first use; does
     * nothing for a null or empty name.
     */
    public void mark(String storeName, String timestampName) {
        TimestampStore store = getStore(storeName);
        if (store != null) {
            store.put(timestampName, System.currentTimeMillis());
        }
    }

    public TimestampStore getStore(String name) {
        // A null or empty name returns null without a lookup.
        if (stores == null || TextUtils.isEmpty(name)) {
            return null;
        }
        TimestampStore store = stores.get(name);
        if (store == null) {
            store = new TimestampStore();
            stores.put(name, store);
        }
        return store;
    }


}
