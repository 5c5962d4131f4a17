/*
 * Registers a broadcast receiver, with an exported or not-exported flag on Android 13 (API 33) and
 * later and with the plain two-argument call on older versions.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers a receiver with the export flag that Android 13 and later ask for.
 */
public class ReceiverRegistrar {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter,
                    exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        }
        // Older versions take no export flag, so the exported argument has no effect here.
        return context.registerReceiver(receiver, filter);
    }
}
