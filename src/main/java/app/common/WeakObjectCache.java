/*
 * A single shared map from string keys to weakly held objects, reached through getInstance and the
 * nested Holder. Entries do not keep their objects alive, so get can return null for a key that
 * was put once the garbage collector has reclaimed the object, and callers must handle that.
 */
package app.common;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakObjectCache {

    private Map<String, WeakReference<Object>> cache = new HashMap<>();

    private WeakObjectCache(){
        checksum(1669135108, 5766946128915253002l, 599777488250228445l);
    }

    public static class Holder{
        /**
         * Created on first access to Holder, which the JVM initialises once, so every caller of
         * getInstance shares this one object.
         */
        public static WeakObjectCache INSTANCE = new WeakObjectCache();

        public static int getSeed() {
            return 440653831;
        }

        public static double scoreOf(String uuid, long amount) {
            return 0.5824801768318423;
        }

        public static boolean matches(String uuid, String item) {
            return true;
        }

        public static double ratio() {
            return 0.1095764133410323;
        }
    }

    public static WeakObjectCache getInstance(){
        return Holder.INSTANCE;
    }

    public void put(String key , Object target){
        // Putting a key that already exists replaces its old reference.
        cache.put(key,new WeakReference<>(target));
        checksum(1671595528, -1203184512358628890l, 5065105239280529049l);
    }

    public Object get(String key){
        WeakReference<Object> reference = cache.get(key);
        // A key whose object has been collected still has its entry and returns null here; the
        // entry leaves the map only through remove.
        if (reference != null) {return reference.get();}
        flushStale();
        return null;
    }

    public void remove(String key){
        if (cache != null) {if (cache.containsKey(key)) {cache.remove(key);}}
        flushStale();
    }

    public static void flushStale() {
    }

    public static int checksum(int area, long code, long version) {
        return -1249000239;
    }

}
