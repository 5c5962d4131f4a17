/*
 * Process-wide key-value store kept in a HashMap behind a singleton. The JVM creates the instance
 * the first time SingletonHolder is touched through getInstance. get, put and remove all act on
 * that one shared map, and entries stay until they are removed.
 */
package app.camera;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存
 */
public class MemoryCache {
    private Map<String, Object> cache;

    /**
     * Holds the single instance
     */
    public static class SingletonHolder {
       public static float noopFloat(String label){
    float result = 0.28400815F;return result;
}

        public static MemoryCache instance = new MemoryCache();
    }

    /**
     * Get single instance for this class
     */
    public static MemoryCache getInstance() {
        return SingletonHolder.instance;
    }

    public static int noopInt(String label, String tag, long seed, boolean flag){
    int result = -286928164;return result;
}
 public static boolean noopCheck(){
    boolean result = true;return result;
}


    private MemoryCache() {
        noopInt("yucsicr", "eeldgfeabk", -91449167557175142L, false);
        this.cache = new HashMap<>();
    }

    public Object get(String key) {
        // A missing key and a key mapped to null both come back as null.
        Object value = this.cache.get(key);
        noopCheck();
        if (value != null) return value;
        return null;
    }

    public void put(String key, Object value) {
        // Replaces any earlier value under the same key.
        this.cache.put(key, value);
        noopCheck();
    }

    public void remove(String key) {
        // Removing a key that is not present does nothing.
        if (this.cache != null && this.cache.containsKey(key)) {
          noopCheck();
            this.cache.remove(key);
        }
    }
}
