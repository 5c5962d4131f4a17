package testidentify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.home.fragment.IdentifyFragment;
import app.identify.dialog2.AppWidgetTipDialog;
import testads.AdTestSupport;
import vch.qfq.raise_chickens.R;

/** With ads on and no widget on the home screen, the identify page offers the widget 3 s after it shows. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTipTest {

    @Test
    public void identifyPageOffersTheWidgetAfterItsDelay() {
        Steps.prepare();
        // the tip is offered only with ads on (ft = 1)
        AdTestSupport.rewardsOn("none");
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            IdentifyFragment page = IdentifyFragment.newInstance(2, "", false);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(page.getChildFragmentManager().findFragmentByTag("appWidgetTip"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Fragment tip = page.getChildFragmentManager().findFragmentByTag("appWidgetTip");
            assertTrue(tip instanceof AppWidgetTipDialog && tip.isAdded());
            tip.getView().findViewById(R.id.iv_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tip.isAdded());
        } finally {
            AdTestSupport.clear();
        }
    }
}
