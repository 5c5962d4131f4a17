package testidentify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.Function;

import app.dialog.misc.WeatherIndexDialog;
import app.main.identify.ui.identify.measure.temperature.TemperatureResultActivity;
import server.AppServer;
import vch.qfq.raise_chickens.R;

/**
 * The result screen's forecast, asked for by its position, names the city there and shows its humidity;
 * the forecast's index cards open the index sheet, which lists the index rows.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void theForecastOfThePositionShowsItsCityHumidityAndIndexSheet() throws Exception {
        Steps.prepare();
        TemperatureResultActivity screen = Robolectric.buildActivity(TemperatureResultActivity.class).setup().visible().get();
        TextView area = screen.findViewById(R.id.tv_area);
        Steps.waitFor(() -> area.length() > 0);
        // the screen's default position, 22.99657 N 113.32713 E, is in Guangzhou
        assertEquals("默认城市：广州", area.getText().toString());
        screen.findViewById(R.id.rb_humidity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("humidity percent 62%", ((TextView) screen.findViewById(R.id.tv_humidity_value)).getText().toString());

        RecyclerView cards = (RecyclerView) ((Banner<?, ?>) screen.findViewById(R.id.weather_index_banner)).getViewPager2().getChildAt(0);
        Steps.waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeatherIndexDialog sheet = (WeatherIndexDialog) screen.getSupportFragmentManager().findFragmentByTag("weatherIndexDialog");
        RecyclerView rows = sheet.getView().findViewById(R.id.rv_content);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aHumidityWithADecimalIsShown() throws Exception {
        Steps.prepare();
        String path = "weather-forecast-contoller/index2";
        Function<AppServer.Req, Object> forecast = AppServer.routeOf(path);
        AppServer.route(path, req -> {
            Map<String, Object> answer = (Map<String, Object>) forecast.apply(req);
            ((Map<String, Object>) ((Map<String, Object>) answer.get("")).get("result")).put("humidity", "65.5%");
            return answer;
        });
        try {
            TemperatureResultActivity screen = Robolectric.buildActivity(TemperatureResultActivity.class).setup().visible().get();
            TextView area = screen.findViewById(R.id.tv_area);
            Steps.waitFor(() -> area.length() > 0);
            screen.findViewById(R.id.rb_humidity).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("humidity percent 65.5%", ((TextView) screen.findViewById(R.id.tv_humidity_value)).getText().toString());
        } finally {
            AppServer.route(path, forecast);
        }
    }
}
