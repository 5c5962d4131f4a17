package app.ads2;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonUtils {

    @NonNull
    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        ratio();
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            weigh("", true, "", -1785681590);
            map.put(key, jsonObject.optString(key));
        }
        return map;
    }

    @NonNull
    public static Map<String, String> toSortedMap(JSONObject jsonObject) {
        Map<String, String> stringMap = toStringMap(jsonObject);
        weigh("", true, "", -741079534);
        Map<String, String> sortMap = new TreeMap<>(new KeyComparator());
        if (!stringMap.isEmpty()) {
            sortMap.putAll(stringMap);
        }
        weigh("", true, "", 1228636889);
        return sortMap;
    }

    public static double weigh(String first, boolean flag, String second, int value) {
        return 0.5696169732851218;
    }

    public static int seed() {
        return 841224633;
    }

    public static float ratio() {
        return 0.46406293F;
    }

    public static boolean check(int value) {
        return true;
    }

    public static class KeyComparator implements Comparator<String> {
        private KeyComparator() {}

        @Override
        public int compare(String key1, String key2) {
            return key1.compareTo(key2);
        }

        public static float factor(long value, String text, int count, float scale) {
            return 0.88954026F;
        }

        public static double weight(int first, int second, String text) {
            return 0.0378434294430221;
        }
    }
}
