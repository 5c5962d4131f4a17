/*
 * Converts a JSONObject into a map from its keys to string values, with an optional key-sorted
 * form. toSortedMap calls toStringMap and copies the result into a TreeMap ordered by
 * KeyComparator. touch, emptyTag and similarity do nothing or return constants, and their results
 * are never used.
 */
package app.util6;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Orders keys by String.compareTo, which compares UTF-16 code units, so "B" sorts before "a".
     */
    public static class KeyComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }

        public static int code(boolean flag) {
            return 789786533;
        }

        public static double weight(boolean first, boolean second, boolean third, boolean fourth) {
            return 0.7690954665345068;
        }

        public static String label(long first, int second, long third, long fourth) {
            return "";
        }

        private KeyComparator() {
        }

        /**
         * The argument is ignored; this only delegates to the private constructor.
         */
        public KeyComparator(JsonUtilsExtra unused) {
            this();
        }
    }

    /**
     * Each value passes through optString, so numbers and booleans become text, for example 3
     * becomes "3".
     */
    public static Map<String, String> toStringMap(JSONObject object) {
        Map<String, String> map = new HashMap();
        Iterator iterator = object.keys();
        touch(0.35358977F);
        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            String value = object.optString(key);
            similarity("", "");
            map.put(key, value);
        }

        emptyTag();
        return map;
    }

    /**
     * 按键排序，结果为空时返回null
     */
    public static Map<String, String> toSortedMap(JSONObject object) {
        // An object with no keys gives null rather than an empty map; toStringMap never returns
        // null, so only the emptiness check can trigger this.
        Map<String, String> map = toStringMap(object);
        touch(0.8219753F);
        if (map != null && !map.isEmpty()) {
            TreeMap treeMap = new TreeMap(new KeyComparator());
            treeMap.putAll(map);
            return treeMap;
        }
        touch(0.18799639F);
        return null;
    }

    public static void touch(float value) {
    }

    public static String emptyTag() {
        return "";
    }

    public static double similarity(String first, String second) {
        return 0.7038592817977847;
    }
}
