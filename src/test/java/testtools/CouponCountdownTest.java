package testtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.coupon.timer.CouponTimer;
import app.scan.identify.R;
import app.scan.identify.module.identify.member.page.MemberActivity;
import server.AppServer;

/** The membership page's coupon countdown runs from 30 minutes and shows minutes, seconds and milliseconds apart. */
@RunWith(RobolectricTestRunner.class)
public class CouponCountdownTest {

    @After
    public void stop() {
        CouponTimer.sharedInstance().stopAnimator();
        CouponTimer.sharedInstance().reset();
    }

    private static String shown(MemberActivity member) {
        return ((TextView) member.findViewById(R.id.tv_mm)).getText() + "|" + ((TextView) member.findViewById(R.id.tv_ss)).getText()
                + "|" + ((TextView) member.findViewById(R.id.tv_millis)).getText();
    }

    @Test
    public void countdownTicksInItsParts() {
        AppServer.start();
        // frames come as the test moves the clock on (unpaused, each frame moves it and the countdown runs out at once)
        ShadowChoreographer.setPaused(true);
        MemberActivity member = Robolectric.setupActivity(MemberActivity.class);
        assertEquals("30|00|000", shown(member));
        // the first frame starts the countdown's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("29|59|500", shown(member));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("29|58|500", shown(member));
    }
}
