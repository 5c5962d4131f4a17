package app.metrics;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用来存储数据
 *
 */
public class TimestampStore {
    private ConcurrentHashMap<String, Object> timestamps = new ConcurrentHashMap<String, Object>();

    public void put(String key, Object value) {
        // ConcurrentHashMap rejects null keys and values.
        timestamps.put(key, value);

    }
}
