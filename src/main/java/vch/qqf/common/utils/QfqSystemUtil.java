/*
 * Answers questions about the device and the app's own package: the API level, the version name
 * and application meta-data. Each lookup that can fail returns a fallback ("" or null) instead of
 * throwing.
 */
package vch.qqf.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 系统信息工具
 */
public class QfqSystemUtil {

    public static boolean isAtLeastQ() {
        // Q is API level 29, so this is true on Android 10 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this branch is a formality that yields
            // "".
            return "";
        }
    }

    /** 读取 application 的 meta-data，没有时返回 null */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data leaves the bundle null, which is why it is checked
            // before containsKey.
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            // Manifest values may be stored typed, for example android:value="123" becomes an
            // Integer, so String.valueOf turns it back into "123".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
