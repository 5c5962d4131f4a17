package app.ads5;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.EventReporter;

/**
 * Reports the shows and clicks of ads (ad id, ad type, eCPM, network) as analytics events.
 */
public class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportShow(String adId, int adType, String ecpm, String platform) {
        send("ad_show", adId, adType, ecpm, platform);
    }

    public void reportClick(String adId, int adType, String platform) {
        send("ad_click", adId, adType, null, platform);
    }

    private void send(String event, String adId, int adType, String ecpm, String platform) {
        JSONObject props = new JSONObject();
        try {
            props.put("ad_id", adId);
            props.put("ad_type", adType);
            props.put("ecpm", ecpm);
            props.put("platform", platform);
        } catch (JSONException ignored) {
        }
        EventReporter.trackCustomEvent(event, props);
    }

    /** Sends a custom event through the app's event reporter. */
    public static void trackCustom(String id, JSONObject props) {
        EventReporter.trackCustomEvent(id, props);
    }
}
