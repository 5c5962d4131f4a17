package app.ads.tracking;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads5.AdReporter;

/**
 * Records an ad slot's loads, shows and clicks (slot id and ad type) as analytics events.
 */
public final class AdTracker {
    private AdTracker() {
    }

    public static void trackLoad(String slotId, int adType) {
        send("ad_slot_load", slotId, adType);
    }

    public static void trackShow(String slotId, int adType) {
        send("ad_slot_show", slotId, adType);
    }

    public static void trackClick(String slotId, int adType) {
        send("ad_slot_click", slotId, adType);
    }

    private static void send(String event, String slotId, int adType) {
        JSONObject props = new JSONObject();
        try {
            props.put("slot_id", slotId);
            props.put("ad_type", adType);
        } catch (JSONException ignored) {
        }
        AdReporter.trackCustom(event, props);
    }
}
