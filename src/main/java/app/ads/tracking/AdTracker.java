package app.ads.tracking;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads5.AdReporter;

/**
 * Records an ad slot's loads (slot id and ad type) as analytics events.
 */
public final class AdTracker {
    private AdTracker() {
    }

    public static void trackLoad(String slotId, int adType) {
        JSONObject props = new JSONObject();
        try {
            props.put("slot_id", slotId);
            props.put("ad_type", adType);
        } catch (JSONException ignored) {
        }
        AdReporter.trackCustom("ad_slot_load", props);
    }
}
