package track;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Analytics session control: sends what is queued and starts a new anonymous id.
 */
public class TrackManager {

    public static void flush() {
        SensorsDataAPI.sharedInstance().flush();
    }

    public static void reset() {
        SensorsDataAPI.sharedInstance().resetAnonymousId();
    }
}
