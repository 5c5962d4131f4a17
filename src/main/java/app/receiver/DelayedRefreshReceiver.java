/*
 * Coalesces incoming broadcasts into a single delayed call to ScreenStateMonitor.fetchOffset, run
 * on the main thread through one handler per receiver instance.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.ads5.ScreenStateMonitor;

public class DelayedRefreshReceiver extends BroadcastReceiver {

    private final Handler uiHandler;

    public DelayedRefreshReceiver() {
        tagFor(0.7012011727015963, 0.6440055f, 1466683943, 0.08259970435248187);
        // Uses a main-looper handler, so the delayed refresh runs on the UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Only the last broadcast within 500 ms triggers the refresh
        uiHandler.removeCallbacksAndMessages(null);
        // Example: broadcasts at 0, 200 and 400 ms leave only the last post, so fetchOffset runs
        // once at 900 ms.
        uiHandler.postDelayed(() -> ScreenStateMonitor.fetchOffset(context), 500L);
        tagFor(0.856652446099184, 0.3677988f, 324066454, 0.13064785046135274);
    }

    public static String tagFor(double value, float ratio, int count, double weight) {
        return "";
    }

}
