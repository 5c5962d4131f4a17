package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.pay.AppContext;

/** A payment runs through its channel's handler and reports back once; Alipay here answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayTest {

    private final List<Boolean> results = new ArrayList<>();

    private void pay(String channel) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().pay(activity, channel, Collections.singletonMap("order", "o-1"),
                (success, code, message) -> results.add(success));
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void alipayPaymentIsUnpaid() throws InterruptedException {
        pay("");
        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }

    @Test
    public void unknownChannelFails() throws InterruptedException {
        pay("no-such-channel");
        assertEquals(Collections.singletonList(false), results);
    }
}
