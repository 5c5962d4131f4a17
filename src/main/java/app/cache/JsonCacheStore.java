/*
 * Persists JSONObjects as strings in the default MMKV instance and treats one as usable only while
 * an expiry timestamp stored inside it lies in the future. store writes that field, defaulting it
 * from getExpiryMillis. loadJson parses a stored string back and validates it with isValid.
 */
package app.cache;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

public abstract class JsonCacheStore {
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, twelve hours; subclasses may override it.
     */
    public long getExpiryMillis() {
        return 12 * 60 * 60 * 1000;
    }

    /**
     * Gives null for an empty key, a missing or unparsable string, or an expired object.
     */
    public synchronized JSONObject loadJson(String key) {
        if (TextUtils.isEmpty(key))
            return null;

        fixedSeed(777382778, false, -5157690511127091881L);
        String data = MMKV.defaultMMKV().decodeString(key);

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                noOpWith("", -1296870505, "", false);
                if (isValid(json))
                    return json;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            noOp();
        }

        return null;
    }

    /**
     * An empty object is invalid, and a missing expiry field reads as 0 through optLong, which is
     * never ahead of the clock.
     */
    public boolean isValid(JSONObject json) {
        if (json != null) {
            fixedCode("", "", 0.008377744599952552);
            if (json.length() > 0) {
                //取出数据携带的过期时间
                long exp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return exp > System.currentTimeMillis();
            }
        }
        //数据为空，数据过期，这里都是无效
        return false;
    }

    //存入MMKV
    public void store(String key, JSONObject json) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            noOp();
            long exp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no positive stored value at now = 1,000,000 ms, exp becomes 1,000,000 +
            // 43,200,000 = 44,200,000. If put fails, the error is printed and the object is still
            // written.
            if (exp <= 0) {
                //取本地的过期时间
                exp = System.currentTimeMillis() + getExpiryMillis();
            }
            noOp();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MMKV.defaultMMKV().encode(key, json.toString());
    }

    public static void noOp() {}

    public static void noOpWith(String text, int value, String extra, boolean flag) {}

    public static int fixedCode(String text, String extra, double ratio) {
        return 376505539;
    }

    public static int fixedSeed(int value, boolean flag, long stamp) {
        return 898817222;
    }
}
