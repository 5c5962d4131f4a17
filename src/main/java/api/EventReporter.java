package api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

import app.ads2.DeviceInfoCollector;

/**
 * Completes a request's parameters with the common ones (app, channel, device, time) and their
 * digest, as DeviceInfoCollector builds them.
 */
public class EventReporter {

    public static void report(Map<String, Object> params) {
        String payload = DeviceInfoCollector.buildPayload(new JSONObject(params));
        try {
            JSONObject json = new JSONObject(payload);
            Iterator<String> keys = json.keys();
            params.clear();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, json.opt(key));
            }
        } catch (JSONException e) {
            // the parameters stay as they were
        }
    }
}
