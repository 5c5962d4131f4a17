package app.remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

/**
 * The AB test groups: the value the server assigns this user for one test type.
 */
public class AbTestManager {
    private static final String PATH = "config/ab-test";

    public void fetch(int kpType, QfqConfigInterfaceLoader.IConfigResponseListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("kpType", kpType);
        } catch (JSONException e) {
            // an int always goes in
        }
        ConfigRequest.fetch(PATH, params, listener);
    }
}
