package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Sensors Analytics SDK: keeps the distinct id, super and profile properties and
 * the tracked events in memory and sends nothing.
 */
public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    private final Context context;
    private final SAConfigOptions options;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private final List<SAEventListener> listeners = new ArrayList<>();

    private SensorsDataAPI(Context context, SAConfigOptions options) {
        this.context = context;
        this.options = options;
        this.distinctId = UUID.randomUUID().toString();
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        instance = new SensorsDataAPI(context == null ? null : context.getApplicationContext(), options);
    }

    /**
     * Called before startWithConfigOptions, this builds an instance with no context and a null
     * server URL, and a later start replaces it.
     */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI(null, new SAConfigOptions(null));
        }
        return instance;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener listener : listeners) {
            listener.identify();
        }
    }

    /**
     * The stand-in sends nothing, so there is no queue to send.
     */
    public void flush() {
    }

    public void resetAnonymousId() {
        distinctId = UUID.randomUUID().toString();
        for (SAEventListener listener : listeners) {
            listener.resetAnonymousId();
        }
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    /**
     * A fixed "stub" string, where the real SDK reports its version number.
     */
    public String getSDKVersion() {
        return "stub";
    }

    /**
     * Only these four keys, far fewer than the real SDK's preset properties.
     */
    public JSONObject getPresetProperties() {
        JSONObject props = new JSONObject();
        try {
            props.put("$os", "Android");
            props.put("$os_version", Build.VERSION.RELEASE);
            props.put("$model", Build.MODEL);
            props.put("$manufacturer", Build.MANUFACTURER);
        } catch (JSONException ignored) {
        }
        return props;
    }

    public void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void profileSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    public JSONObject getProfile() {
        return profile;
    }

    /**
     * Records an $AppInstall event on every call, where the real SDK tracks the install only once
     * per install.
     */
    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    public void trackFragmentAppViewScreen() {
        track("$AppViewScreen", null);
    }

    /**
     * Super properties go in first and the call's own second, so a key in both takes the call's
     * value: super {a:1} with {a:2} stores a:2.
     */
    private void track(String event, JSONObject properties) {
        JSONObject data = new JSONObject();
        try {
            data.put("event", event);
            data.put("distinct_id", distinctId);
            JSONObject props = new JSONObject();
            merge(props, superProperties);
            merge(props, properties);
            data.put("properties", props);
        } catch (JSONException ignored) {
        }
        events.add(data);
        for (SAEventListener listener : listeners) {
            listener.trackEvent(data);
        }
    }

    public List<JSONObject> getTrackedEvents() {
        return events;
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
