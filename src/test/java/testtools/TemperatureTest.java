/*
 * Walks the temperature flow with AppServer running. Tapping measure and letting two seconds pass
 * must start the result screen. The result's change button must start city search for a result,
 * with request code 5000. The search screen's hot-city list is awaited until it holds two items,
 * and tapping the second must finish the screen with result code 5001 and that city's extras.
 */
package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.main.identify.R;
import app.main.identify.ui.identify.measure.temperature.SearchCityActivity;
import app.main.identify.ui.identify.measure.temperature.TemperatureMeasureActivity;
import app.main.identify.ui.identify.measure.temperature.TemperatureResultActivity;
import server.AppServer;

/** Job 8: measuring opens the result, whose city change lists the server's hot cities and hands the pick back. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 seconds of real time, idling the main looper every 20 ms so results
        // posted from other threads get delivered. The condition is checked once more afterwards,
        // so a timeout fails with a message.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void measureResultAndCityPick() throws Exception {
        AppServer.start();
        TemperatureMeasureActivity measure = Robolectric.setupActivity(TemperatureMeasureActivity.class);
        measure.findViewById(R.id.tv_temprature_measure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toResult = shadowOf(measure).getNextStartedActivity();
        assertEquals(TemperatureResultActivity.class.getName(), toResult.getComponent().getClassName());

        TemperatureResultActivity result = Robolectric.buildActivity(TemperatureResultActivity.class, toResult).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        result.findViewById(R.id.tv_change).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(SearchCityActivity.class.getName(), toSearch.intent.getComponent().getClassName());
        assertEquals(5000, toSearch.requestCode);

        // visible() attaches the activity's window, which the recycler needs before it can lay out
        // rows.
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, toSearch.intent).setup().visible().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot_city);
        waitFor(() -> hot.getAdapter().getItemCount() == 2);
        // measure(0, 0) passes unspecified specs, and the fixed 1080 by 600 layout then lets the
        // recycler create view holders. Without them, findViewHolderForAdapterPosition returns
        // null.
        hot.measure(0, 0);
        hot.layout(0, 0, 1080, 600);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(5001, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        // Position 1 is the second hot city, and the test expects it back as type 2 with that
        // location id.
        assertEquals(2, picked.getIntExtra("type", -1));
        assertEquals(101020100, picked.getIntExtra("locationId", -1));
    }
}
