package testcommonui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads5.ScreenStateMonitor;

/** The app's start registers the delayed refresh receiver; the screen state is read once a burst settles. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateTest {

    @Test
    public void screenOffBurstRefreshesTheScreenStateHalfASecondAfterItsLastBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ScreenStateMonitor.isScreenOn());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(ScreenStateMonitor.isScreenOn());
    }
}
