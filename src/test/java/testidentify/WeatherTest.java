/*
 * Requests the forecast for two places through WeatherApi and checks city and temperature, then
 * feeds one humidity value into HumidityView and checks the formatted text. forecast turns the
 * callback into a return value by storing the answer in a one-slot array and pumping the looper
 * until it is filled.
 */
package testidentify;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.identify.WeatherApi;
import app.identify.humidity.HumidityView;
import app.router.RequestProvider;
import app.ui.model.TemperatureData;
import vch.qfq.raise_chickens.R;

/** Job 7: the forecast of a place comes back from the weather service and its humidity is shown. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private static TemperatureData forecast(String name, String lat) throws Exception {
        TemperatureData[] answer = new TemperatureData[1];
        // Only the name and latitude change between calls; the expected temperatures differ, so
        // the answer depends on at least one of them.
        WeatherApi.getInstance().requestLocationForecast("1", name, "area", lat, "116.4",
                new RequestProvider.ResponseCallback<TemperatureData>() {
                    @Override
                    public Class<TemperatureData> getClazz() {
                        return TemperatureData.class;
                    }

                    @Override
                    public void onSuccess(TemperatureData data) {
                        // Only success is handled; a failed request leaves the slot empty, and
                        // waitFor then fails with a timeout after 15 seconds.
                        answer[0] = data;
                    }
                });
        Steps.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void forecastOfEachPlaceIsReadAndItsHumidityShown() throws Exception {
        Steps.prepare();
        TemperatureData north = forecast("北京", "39.9");
        TemperatureData south = forecast("广州", "23.1");
        assertEquals("北京", north.getResult().getCity());
        assertEquals("17", north.getResult().getTemperature());
        assertEquals("22", south.getResult().getTemperature());

        HumidityView view = new HumidityView(Steps.app());
        // The second place's humidity is used; the shown text adds a label and a percent sign.
        view.setHumidityData(south.getResult().getHumidity());
        assertEquals("humidity percent 63%",
                ((TextView) view.findViewById(R.id.tv_humidity_value)).getText().toString());
    }
}
