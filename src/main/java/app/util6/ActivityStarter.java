/*
 * Starts an intent from any context, adding FLAG_ACTIVITY_NEW_TASK when the context is not an
 * activity, as the platform needs when starting from outside an activity.
 */
package app.util6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityStarter {
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
