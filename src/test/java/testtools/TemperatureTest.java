package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.main.identify.R;
import app.main.identify.ui.identify.measure.temperature.SearchCityActivity;
import app.main.identify.ui.identify.measure.temperature.TemperatureMeasureActivity;
import app.main.identify.ui.identify.measure.temperature.TemperatureResultActivity;
import server.AppServer;

/** Measuring opens the result, whose city change lists the server's hot cities and hands the pick back. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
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

        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, toSearch.intent).setup().visible().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot_city);
        waitFor(() -> hot.getAdapter().getItemCount() == 2);
        hot.measure(0, 0);
        hot.layout(0, 0, 1080, 600);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(5001, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals(2, picked.getIntExtra("type", -1));
        assertEquals(101020100, picked.getIntExtra("locationId", -1));
    }

    @Test
    public void twoMeasureTapsOpenTheResultOnceAndNotWhilePaused() {
        ActivityController<TemperatureMeasureActivity> controller = Robolectric.buildActivity(TemperatureMeasureActivity.class).setup();
        TemperatureMeasureActivity measure = controller.get();
        measure.findViewById(R.id.tv_temprature_measure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        measure.findViewById(R.id.tv_temprature_measure).performClick();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(measure).getNextStartedActivity());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TemperatureResultActivity.class.getName(), shadowOf(measure).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(measure).getNextStartedActivity());
    }

    @Test
    public void pickingTheFirstCityAgainByPositionShowsItsWeatherAgain() throws Exception {
        AppServer.start();
        TemperatureResultActivity result = Robolectric.setupActivity(TemperatureResultActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView temperature = result.findViewById(R.id.tv_temperature);
        // name, latitude, longitude and the temperature the server gives there
        String[][] picks = {{"北京", "39.9", "116.4", "17"}, {"上海", "31.2", "121.5", "20"}, {"北京", "39.9", "116.4", "17"}};
        for (String[] city : picks) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            result.findViewById(R.id.tv_change).performClick();
            shadowOf(result).receiveResult(shadowOf(result).getNextStartedActivityForResult().intent, 5001, new Intent()
                    .putExtra("type", 1).putExtra("locationName", city[0]).putExtra("latitude", city[1]).putExtra("longitude", city[2]));
            waitFor(() -> temperature.getText().toString().equals("temperature " + city[3]));
        }
    }
}
