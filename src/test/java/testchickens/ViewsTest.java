package testchickens;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.guide.view.R;
import weather.pressure.gauge.AirPressureView;

/** The air-pressure view shows the reading it is given. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void airPressureViewShowsTheReading() {
        AirPressureView view = new AirPressureView(RuntimeEnvironment.getApplication());
        view.setData("1013.2 mHg");
        assertEquals("1013.2 mHg", ((TextView) view.findViewById(R.id.tv_air_pressure_value)).getText().toString());
    }
}
