package testcommon;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.util5.ViewClickUtil;

/** A throttled click runs its command once per interval, however often the view is tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickThrottleTest {

    @Test
    public void repeatedTapsWithinTheIntervalRunTheCommandOnce() {
        View button = new View(RuntimeEnvironment.getApplication());
        int[] runs = new int[1];
        ViewClickUtil.setThrottledClick(button, () -> runs[0]++);

        button.performClick();
        button.performClick();
        assertEquals(1, runs[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        button.performClick();
        assertEquals(2, runs[0]);
    }
}
