/*
 * Minimal started service that refuses binding and leaves start requests to the default Service
 * handling.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class CoreService extends Service {

    public static double getRatio(int state) {
        return 0.348723199008929;
    }

    /**
     * Returning null from onBind gives binding clients no interface.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String getLabel(int state) {
        return "";
    }

    public static void doNothing() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
