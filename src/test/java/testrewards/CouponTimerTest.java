package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.coupon.timer.CouponListener;
import app.coupon.timer.CouponTimer;

/** The coupon countdown pushes the remaining time to its listeners and keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CouponTimerTest {

    @Before
    @After
    public void stop() {
        CouponTimer.sharedInstance().stopAnimator();
        CouponTimer.sharedInstance().reset();
    }

    @Test
    public void countdownPushesRemainingTimeAndSavesIt() {
        List<String> shown = new ArrayList<>();
        CouponListener listener = shown::add;
        CouponTimer.sharedInstance().addListener(listener);
        CouponTimer.sharedInstance().startCountdown(60000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(shown.size() > 2);
        assertEquals("01:00:000", shown.get(0));
        assertTrue(shown.get(2).compareTo(shown.get(0)) < 0);
        assertTrue(MMKV.defaultMMKV().decodeInt("couponRemainTime", -1) >= 0);

        CouponTimer.sharedInstance().removeListener(listener);
        int before = shown.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, shown.size());
    }
}
