/*
 * Reports whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package app.util6;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkInstallUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // With Android 11 package visibility, a package this app cannot see also throws here
            // and so reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
