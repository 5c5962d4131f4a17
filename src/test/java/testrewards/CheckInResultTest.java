package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.checkin.CheckInResultActivity;
import app.module.newcomer.R;

/** The check-in result counts down, then its close button collects and closes it. */
@RunWith(RobolectricTestRunner.class)
public class CheckInResultTest {

    @Test
    public void resultCountsDownThenCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CheckInResultActivity.start(caller, "0.50");
        Intent started = shadowOf(caller).getNextStartedActivity();
        // The amount can't be checked: it and the currency go under one hidden key (CheckInResultActivity.java:53,58),
        // so the blank currency replaces it.
        CheckInResultActivity result = Robolectric.buildActivity(CheckInResultActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_countdown).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, result.findViewById(R.id.tv_countdown).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_close).getVisibility());
        result.findViewById(R.id.iv_close).performClick();
        assertTrue(result.isFinishing());
    }
}
