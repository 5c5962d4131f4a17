/*
 * Calls CheckInActivity's static start helper from a bare activity. It then reads the recorded
 * startActivityForResult call to check the target class and that the request code passed in,
 * 20001, comes back unchanged.
 */
package testrewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.home.pager.ui.CheckInActivity;

/** Job 3: the seven-day check-in opens for a result from the screen that asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckInStartTest {

    @Test
    public void checkInOpensForResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckInActivity.start(activity, 20001);

        // Robolectric records the launch instead of performing it, and this call returns the next
        // recorded launch that was made for a result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckInActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20001, started.requestCode);
    }
}
