/*
 * Sends a custom "ad_mark_exposure" event whose "source" property is the model's X() value; a null
 * model sends nothing.
 */
package util;

import com.vivo.ad.model.b;

import org.json.JSONException;
import app.ads5.AdReporter;
import org.json.JSONObject;


/**
 * Reports that an ad's mark was built for display.
 */
public class ExposureTracker {

    public static void track(b adModel) {
        if (adModel == null) {
            return;
        }
        JSONObject props = new JSONObject();
        try {
            props.put("source", adModel.X());
        } catch (JSONException ignored) {
        }
        AdReporter.trackCustom("ad_mark_exposure", props);
    }
}
