/*
 * Creates InitProvider by hand, then reads the lifecycle of the AppLifecycleOwner singleton at
 * each step. The state is CREATED with no screen and RESUMED once an activity is set up. It stays
 * RESUMED right after that activity pauses and stops, and goes back to CREATED once the main
 * looper clock moves on by STOP_DELAY_MS.
 */
package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.splash.lifecycle.AppLifecycleOwner;
import app.splash.lifecycle.InitProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLifecycleTest {

    @Test
    public void appIsForegroundWhileAScreenShowsAndBackgroundShortlyAfter() {
        // The system creates the start-up provider before Application.onCreate.
        Robolectric.buildContentProvider(InitProvider.class).create();
        Lifecycle lifecycle = AppLifecycleOwner.getInstance().getLifecycle();
        assertEquals(Lifecycle.State.CREATED, lifecycle.getCurrentState());

        // setup() drives the activity to resumed, which is what lifts the app state to RESUMED.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, lifecycle.getCurrentState());

        // Pause then stop follows the order the system uses when a screen leaves.
        screen.pause().stop();
        // The app counts as left only once no screen comes back within the grace period.
        assertEquals(Lifecycle.State.RESUMED, lifecycle.getCurrentState());
        // idleFor moves the looper clock by exactly STOP_DELAY_MS, so delayed work due within that
        // period runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLifecycleOwner.STOP_DELAY_MS));
        assertEquals(Lifecycle.State.CREATED, lifecycle.getCurrentState());
    }
}
