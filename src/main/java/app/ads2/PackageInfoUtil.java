package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the app's install facts (version, first install and last update time) into a report.
 */
public class PackageInfoUtil {

    public static void fillInstallInfo(Context context, JSONObject json) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("version_name", info.versionName);
            json.put("first_install_time", info.firstInstallTime);
            json.put("last_update_time", info.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException | JSONException ignored) {
        }
    }
}
