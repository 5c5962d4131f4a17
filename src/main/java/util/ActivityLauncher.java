/*
 * Builds an explicit intent for another activity of the app and starts it for a result, optionally
 * carrying extras.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity of the app for a result.
 */
public class ActivityLauncher {

    public static void startActivityForResult(Activity activity, Class<? extends Activity> target, int requestCode) {
        // Delegates with null extras, so the intent carries no extras bundle.
        startActivityForResult(activity, target, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The target's result comes back to this activity's onActivityResult under the same
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
