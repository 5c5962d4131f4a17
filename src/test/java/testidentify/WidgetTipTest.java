/*
 * Checks that WidgetTipHelper shows its tip fragment on a bare AppCompat host and that closing the
 * tip runs the callback passed to showTip. The fragment is found by its tag only after the looper
 * runs, since showing it is committed as posted work.
 */
package testidentify;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.identify.WidgetTipHelper;
import vch.qfq.raise_chickens.R;

/** Job 10: with no widget on the home screen the tip is shown, and closing it tells the caller. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTipTest {

    @Test
    public void widgetTipShowsAndReportsItsClose() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        boolean[] closed = new boolean[1];

        // The callback sets a flag in a one-slot array, because a lambda can only change state
        // reached through an effectively final variable.
        WidgetTipHelper.getInstance().showTip(host, host.getSupportFragmentManager(), () -> closed[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment tip = host.getSupportFragmentManager().findFragmentByTag("appWidgetTip");
        assertNotNull(tip);
        // The close click must reach the callback once the posted dismissal has run.
        tip.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
    }
}
