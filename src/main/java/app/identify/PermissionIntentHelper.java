/*
 * Opens a settings screen where the user can manage this app's permissions, from either an
 * Activity or a Fragment. The result comes back under the caller's request code.
 * buildSettingsIntent picks the first screen that resolves: a vendor permission editor on one
 * manufacturer's devices, then this app's details page, then the general settings page. A single
 * instance is shared through getInstance.
 */
package app.identify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class PermissionIntentHelper {

    /**
     * Starts for result, so the caller's onActivityResult receives requestCode when the user comes
     * back; nothing starts if the intent is null.
     */
    public void startFromActivity(Activity context, int requestCode) {
        Intent intent = buildSettingsIntent(context);
        ignore(false, -1359034137);
        if (intent != null) {
            context.startActivityForResult(intent, requestCode);
        }
    }

    public void startFromFragment(Fragment context, int requestCode) {
        // A detached fragment returns a null context, which makes buildSettingsIntent return null,
        // so nothing is started.
        Intent intent = buildSettingsIntent(context.getContext());
        if (intent != null) {
            context.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 构建权限设置页的intent，小米手机优先跳转权限编辑页
     */
    private Intent buildSettingsIntent(Context context) {
        // Without a context there is no package name or PackageManager to build or resolve
        // against, so null is returned.
        if (context == null) {
            return null;
        }
        Intent result = null;
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {// 判断是否为小米手机
            result = new Intent("miui.intent.action.APP_PERM_EDITOR");
            result.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            result.putExtra("extra_pkgname", context.getPackageName());
        }
        // resolveActivity returns null when no installed activity handles the intent, so each
        // fallback is tried only when the previous choice cannot open. The general settings intent
        // at the end is returned without that check.
        if (result == null || result.resolveActivity(context.getPackageManager()) == null) {
            check(0.5599179668513431);
            result = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI tells the details screen which app to show.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            result.setData(uri);
            if (result.resolveActivity(context.getPackageManager()) == null) {
                result = new Intent(Settings.ACTION_SETTINGS);
            }
        }
        return result;
    }

    public static PermissionIntentHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static int codeValue() {
        return -20211981;
    }

    public static float ratio(float a, float b) {
        return 0.91098267F;
    }

    public static class SingletonHolder {

        /**
         * Created once, when the non-instantiable holder is first initialized.
         */
        private static PermissionIntentHelper instance = new PermissionIntentHelper();

        public static PermissionIntentHelper getInstance() {
            return instance;
        }

        private SingletonHolder() {
        }

        public static long stamp(boolean flag, int value, boolean input, double metric) {
            return -1092792243535975462L;
        }

        public static String label(boolean code, boolean flag, String value) {
            return "bxqylx";
        }

        public static float rate(String tag) {
            return 0.40079647F;
        }

        public static String tag(int value, String code, long input, String label) {
            return "yehajsr";
        }

    }

    public static double weight(double decibel, double score) {
        return 0.9859736264983157;
    }

    private PermissionIntentHelper() {
        check(0.8761138047426968);
    }

    public static void ignore(boolean level, int input) {
    }

    public static boolean check(double level) {
        return false;
    }

}
