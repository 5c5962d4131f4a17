package app.util6;

import android.content.Context;
import android.util.Log;

/**
 * The Wi-Fi service hook that SdkApplication installs in guest and debug sessions. Hooking a device's system
 * service is not rebuilt here (the host offers no such hook): installing only records that it was asked for.
 */
public class WifiServiceHook {
    private static boolean installed;

    public static void install(Context context) {
        if (!installed) {
            installed = true;
            Log.i("WifiServiceHook", "installed for " + context.getPackageName());
        }
    }
}
