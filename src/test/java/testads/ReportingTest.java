package testads;

import static org.junit.Assert.assertEquals;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ads.EventReporter;

/** Screen views reach the analytics SDK. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Test
    public void screenViewIsTracked() throws Exception {
        List<JSONObject> events = SensorsDataAPI.sharedInstance().getTrackedEvents();
        int before = events.size();
        EventReporter.trackScreenView();
        assertEquals(before + 1, events.size());
        assertEquals("$AppViewScreen", events.get(events.size() - 1).getString("event"));
    }
}
