package app.ads5;

import android.content.Context;
import android.os.PowerManager;

/**
 * Whether the device's screen is on, as the app last read it. DelayedRefreshReceiver, registered at the app's
 * start for the screen's on and off broadcasts, has it read again once a burst of them settles.
 */
public class ScreenStateMonitor {
    private static boolean screenOn = true;

    public static void fetchOffset(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        screenOn = powerManager.isInteractive();
    }

    public static boolean isScreenOn() {
        return screenOn;
    }
}
