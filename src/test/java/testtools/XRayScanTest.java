/*
 * Follows a body part through three screens. Tapping the right-foot choice must start the scan
 * screen with bodyPart RIGHT_FOOT. Tapping scan there and letting three seconds pass must start
 * the result screen with the same extra.
 */
package testtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.module.identify.R;
import quadevio.ui.BodyPartSelectActivity;
import quadevio.ui.QuadeVioActivity;
import quadevio.ui.ScanResultActivity;

/** Job 6: a chosen body part goes through the scan screen to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class XRayScanTest {

    @Test
    public void chosenBodyPartReachesTheResult() {
        BodyPartSelectActivity select = Robolectric.setupActivity(BodyPartSelectActivity.class);
        select.findViewById(R.id.tv_right_foot).performClick();
        Intent toScan = shadowOf(select).getNextStartedActivity();
        assertEquals(QuadeVioActivity.class.getName(), toScan.getComponent().getClassName());
        assertEquals("RIGHT_FOOT", toScan.getStringExtra("bodyPart"));

        QuadeVioActivity scan = Robolectric.buildActivity(QuadeVioActivity.class, toScan).setup().get();
        scan.findViewById(R.id.tv_scan).performClick();
        // idleFor moves the paused main looper's clock forward, so messages delayed up to three
        // seconds run without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent toResult = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("RIGHT_FOOT", toResult.getStringExtra("bodyPart"));
    }
}
