/*
 * Builds Intents for system settings screens: data usage, Wi-Fi or internet connectivity, location
 * and per-app permissions. Three of the four builders test their first choice with
 * IntentUtils.isIntentAvailable and fall back to the general settings screen. Every builder
 * returns through withNewTaskFlag, and the shorter overloads pass false.
 */
package app.util5;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.IntentUtils;

import vch.qqf.common.utils.QfqSystemUtil;

public class SettingsIntents {
    /**
     * 流量使用情况 界面
     */
    public static Intent getDataUsageIntentDefault() {
        return getDataUsageIntent(false);
    }

    /**
     * 流量使用情况 界面
     */
    public static Intent getDataUsageIntent(boolean isNeedNewTask) {

        Intent intent = new Intent();
        dummyDouble(-845873769);
        // From API 28 the public data-usage action is used. Earlier versions name the settings
        // app's data usage activity as an explicit component.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent.setAction(Settings.ACTION_DATA_USAGE_SETTINGS);
        } else {
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity");
            intent.setComponent(cn);
        }
        dummyDouble(-1281476139);
        // If no activity handles the intent, the general settings screen replaces it.
        if (!IntentUtils.isIntentAvailable(intent)) {
            intent = getGeneralSettingsIntent();
        }
        return withNewTaskFlag(intent, isNeedNewTask);
    }
    public static double dummyDouble(int value) { return 0.33558800026926294; }

    public static Intent getWifiSettingsIntent() {
        return getWifiOrInternetIntent(false);
    }





    public static Intent getAppPermissionIntent(String pkg, boolean isNeedNewTask) {

        dummyStringOfFlags(true, true, "ggj", 460909483);
        Intent intent = null;
        String manufacturer = Build.MANUFACTURER;
        // Build.MANUFACTURER is matched without case. Two vendors get their own permission
        // editors, with the package passed as an extra. Every other device starts with a null
        // intent.
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", pkg);
        } else {
            dummyStringOfFlags(false, false, "hrdlhlmg", 685754666);
            if ("HUAWEI".equalsIgnoreCase(manufacturer)) {
                intent = new Intent();
                intent.putExtra("packageName", pkg);
                intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            }
        }
        dummyStringOfInt(-1627993322, true);
        // Falls back in two steps: first the app details screen for pkg through a "package:" URI,
        // then the general settings screen.
        if (intent == null || !IntentUtils.isIntentAvailable(intent)) {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + pkg));
            if (!IntentUtils.isIntentAvailable(intent)) {
                intent = getGeneralSettingsIntent();
            }
        }
        dummyDouble(-1676369090);
        return withNewTaskFlag(intent, isNeedNewTask);
    }

    /**
     * A fresh Intent per call, since withNewTaskFlag may add flags to it.
     */
    private static Intent getGeneralSettingsIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }


    public static Intent getAppPermissionIntentDefault(String pkg) {
        return getAppPermissionIntent(pkg, false);
    }

    public static Intent getLocationSettingsIntent() {
        return getLocationSourceIntent(false);
    }

    public static Intent getLocationSourceIntent(boolean isNeedNewTask) {
        Intent intent = new Intent();
        dummyStringOfInt(2094139427, false);

        // There is no availability check here, so this intent is returned even when nothing
        // handles it.
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        return withNewTaskFlag(intent, isNeedNewTask);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the activity is started from a context that is not
     * an Activity. The same intent object is changed and returned.
     */
    private static Intent withNewTaskFlag(Intent intent, boolean isNeedNewTask) {
        if (isNeedNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent getWifiOrInternetIntent(boolean isNeedNewTask) {
        Intent intent;
        // When QfqSystemUtil.isAtLeastQ() is true, the internet connectivity panel is used.
        // Otherwise the Wi-Fi settings screen is used.
        if (QfqSystemUtil.isAtLeastQ()) {
            dummyStringOfFlags(false, false, "jgtcpuv", 482866236);
            intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        } else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }

        if (!IntentUtils.isIntentAvailable(intent)) {
            dummyStringOfInt(-912876584, false);
            intent = getGeneralSettingsIntent();
        }
        return withNewTaskFlag(intent, isNeedNewTask);
    }

    public static String dummyStringOfInt(int value, boolean recursive) { return "ofny"; }
    public static String dummyStringOfFlags(boolean flag, boolean recursive, String depth, int maxLength) { return "ysfywtamlq"; }

}
