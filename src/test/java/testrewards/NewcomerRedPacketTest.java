/*
 * Opens the newcomer red packet activity with an amount extra and runs three seconds of the main
 * looper so its countdown can finish. It then checks that the close icon shows and that clicking
 * it finishes the activity.
 */
package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.checkin.redpacket.NewcomerRewardDialog;
import app.sdk.reward.R;

/** Job 5: the newcomer red packet counts down, then shows its close button, which closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewcomerRedPacketTest {

    @Test
    public void closeAppearsAfterTheCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewcomerRewardDialog.class).putExtra("", "0.30");
        NewcomerRewardDialog dialog = Robolectric.buildActivity(NewcomerRewardDialog.class, intent).setup().get();
        // Robolectric's main looper is paused, so delayed countdown callbacks run only when the
        // test advances the clock like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog.isFinishing());
    }
}
