/*
 * Drives SplashAdManager with and without a configured splash position and records what its
 * StatusListener hears. "shown" comes from report and "finished n" from setStatus. With an ad the
 * splash shows within a second and finishes with status 1 once it closes itself. With no position
 * it finishes at once with status 2.
 */
package testads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.permission2.StatusListener;
import app.splash.SplashAdManager;

/** Job 1: the splash ad is shown in its container and the splash finishes when it closes, or at once without an ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * Clearing after each test makes the no-ad test start without a splash position.
     */
    @After
    public void tearDown() {
        AdTestSupport.clear();
    }

    /**
     * Each call adds a new listener to the singleton manager and returns the list that this
     * listener fills.
     */
    private static List<String> listen() {
        List<String> events = new ArrayList<>();
        SplashAdManager.getInstance().addListener(new StatusListener() {
            @Override
            public void report(String code, String adapter, String source) {
                events.add("shown");
            }

            @Override
            public void setStatus(int status) {
                events.add("finished " + status);
            }
        });
        return events;
    }

    @Test
    public void splashAdShowsThenFinishesOnClose() {
        // Type 1 is the position type used for the splash here.
        AdTestSupport.configure("splash", 1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The splash adapter shows only in a visible window; Robolectric's window reports GONE.
        FrameLayout container = new FrameLayout(activity) {
            @Override
            public int getWindowVisibility() {
                return VISIBLE;
            }
        };
        activity.setContentView(container);
        List<String> events = listen();

        SplashAdManager.getInstance().showSplash(activity, container, "splash", false);
        // One simulated second is enough for the splash to show, but too short for its 3 s
        // self-close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The placeholder splash is in its container and shown; it closes itself after 3 s.
        assertEquals(1, container.getChildCount());
        assertEquals("[shown]", events.toString());

        // Five more seconds bring the total to 6 s, well past the 3 s close, so the finish has
        // been posted and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[shown, finished 1]", events.toString());
    }

    @Test
    public void splashFinishesWithoutAnAdWhenNoneIsConfigured() {
        // No configure call, so there is no splash position and no ad.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = listen();

        SplashAdManager.getInstance().showSplash(activity, container, "splash", false);

        // Nothing is idled before this check, so the finish with status 2 happens synchronously
        // inside showSplash.
        assertEquals("[finished 2]", events.toString());
    }
}
