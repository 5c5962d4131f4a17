package app.ads5;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the network and eCPM of the last shown ad of each type; the next request of that type
 * hands them to the mediation SDK.
 */
public class AdStatsStore {
    private static final String KEY_PREFIX = "ad_stats_";

    public static void saveStats(int adType, String sdkName, String ecpm) {
        JSONObject stats = new JSONObject();
        try {
            stats.put("sdk_name", sdkName);
            stats.put("ecpm", ecpm);
        } catch (JSONException ignored) {
        }
        MMKV.defaultMMKV().encode(KEY_PREFIX + adType, stats.toString());
    }

    public static String loadStats(int adType) {
        return MMKV.defaultMMKV().decodeString(KEY_PREFIX + adType, null);
    }
}
