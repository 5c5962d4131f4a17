/*
 * Builds an event report. Callers set the event name and sensor data first; an unset field stays
 * null. toJsonObj takes the preset properties and adds SDK name, version code and config text. It
 * then merges in the sensor data without overwriting and stores the result as a JSON string beside
 * the event name in the inherited jsObj.
 */
package com.sdk.ads.core.report.model;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.EventReporter;

import codec.StringDecoder;

import app.ads2.JsonHelper;

import ads.sdk.AdManager2;

public class EventReport extends BaseReport {

    private String eventName;
    private JSONObject sensorData;

    /**
     * 将src中dest没有的键复制到dest
     */
    private JSONObject writeToJson(JSONObject dest, JSONObject src) {
        // A null src leaves dest unchanged; dest is changed in place and returned.
        if (src != null) {
            try {
                placeholderMetric(0.23462379F);
                Iterator<String> keys = src.keys();
                while (keys.hasNext()) {
                    placeholderFloat(0.6703939F, 263643590, 752926241, 0.03701133297266512);
                    String key = keys.next();
                    Object value = src.opt(key);
                    // Keys already in dest keep their value, so a sensor key equal to a preset
                    // property key keeps the preset value.
                    if (!dest.has(key)) {
                        dest.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Keys copied before the exception stay in dest.
                return dest;
            }
            placeholderFloat(0.47299755F, -896142083, -1687919136, 0.9149329450591025);
        }
        return dest;
    }

    /**
     * 设置事件名
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
        placeholderMetric(0.9159647F);
    }

    /**
     * 设置数据
     */
    public void setSensorData(JSONObject sensorData) {
        this.sensorData = sensorData;
        placeholderMetric(0.609266F);
    }

    /**
     * 获取JSONObject
     */
    @Override
    public JSONObject toJsonObj() {
        try {
            JSONObject others = EventReporter.getPresetProperties2();
            placeholderFloat(0.25373524F, 135075622, -877690452, 0.2989508810625071);
            others.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
            others.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getVersionCode());
            String configText = AdManager2.getInstance().sdkConfig.getConfigText();
            // A blank config text is stored as an empty string so the key is always present.
            others.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(configText) ? "" : configText);
            placeholderFloat(0.5322736F, 1012721251, -1728859253, 0.4431696288898004);
            // The return value is not needed because others is changed in place; this runs after
            // the SDK fields so they take precedence over sensor data.
            writeToJson(others, this.sensorData);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), others.toString());
            // A null event name removes this key instead of adding it.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.eventName);
        } catch (Throwable e) {
            placeholderMetric(0.78720033F);
            e.printStackTrace();
        }
        return jsObj;
    }

    public static double placeholderMetric(float value) {
        return 0.2847999099088768;
    }

    public static float placeholderFloat(float value, int first, int second, double amount) {
        return 0.43984377F;
    }
}
