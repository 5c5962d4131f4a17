/*
 * Runs the membership page with AppServer started first, so the page's requests have something to
 * answer them. With the privacy box ticked, buy and then open are tapped, with settle between
 * steps so results from other threads reach the main looper. Afterwards the member must not be
 * valid and the page must still be open.
 */
package testtools;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.identify.VipStatusManager;
import app.scan.identify.R;
import app.scan.identify.module.identify.member.page.MemberActivity;
import server.AppServer;

/** Job 9: the membership page asks the server for its pay options; tapping buy and open leaves the member unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    private static void settle() throws InterruptedException {
        // Fifty rounds of idle plus a 20 ms sleep give about a second of real time for other
        // threads to post to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void buyingStaysUnpaid() throws Exception {
        AppServer.start();
        MemberActivity member = Robolectric.setupActivity(MemberActivity.class);
        settle();
        ((CheckBox) member.findViewById(R.id.cb_privacy)).setChecked(true);
        member.findViewById(R.id.tv_buy).performClick();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        member.findViewById(R.id.tv_open).performClick();
        settle();
        assertFalse(VipStatusManager.getInstance().isVipValid());
        assertFalse(member.isFinishing());
    }
}
