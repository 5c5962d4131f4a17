package helper;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Remembers that the user has answered the notification permission page, so it is not offered again.
 */
public class AdHelper {
    private static final String KEY_BLOCKED = "notification_permission_blocked";

    public static boolean isBlocked(Context context) {
        return MMKV.defaultMMKV().decodeBool(KEY_BLOCKED, false);
    }

    public static void markBlocked(Context context) {
        MMKV.defaultMMKV().encode(KEY_BLOCKED, true);
    }
}
