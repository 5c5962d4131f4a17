/*
 * Base class for report payloads. The constructor seeds a shared JSON object with the default
 * locale's country and language, and each subclass writes its own fields into that same object in
 * toJsonObj and returns it. A private helper builds a separate object of user token, app id,
 * channel, SDK label and name, device id and locale, turning blank values into empty strings.
 */
package com.sdk.ads.core.report.model;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

import app.ads2.SdkNameUtil;
import app.ads2.JsonHelper;

import ads.sdk.AdManager2;

public abstract class BaseReport {
    /**
     * Subclasses fill and return this same instance, so calling toJsonObj again on one report
     * writes into the object already returned.
     */
    public JSONObject jsObj;

    public BaseReport() {
        placeholderBool();
        this.jsObj = new JSONObject();
        // If either put throws, the constructor returns at once and jsObj keeps only the entries
        // already added.
        try {
            this.jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            this.jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
        } catch (Exception e) {
            return;
        }
        placeholderBool();
    }

    private JSONObject toGenernalJsonObj() {
        // A new object each call, separate from jsObj.
        JSONObject main = new JSONObject();
        try {
            String userToken = AdManager2.getInstance().getTokenFromUserModel();
            // Blank values are stored as an empty string, so the key is still present; the same
            // rule is used for the app id, channel, SDK label and device id below.
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(userToken) ?
                    "" : userToken);
            String games_id = AdManager2.getInstance().getAppIdString();
            // The stored value comes from a second call to the getter, not from the checked local.
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(games_id) ? "" :
                    AdManager2.getInstance().getAppIdString());
            placeholderBool();
            String channel = AdManager2.getInstance().getChannelOrDefault();
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(channel) ? "" :
                    AdManager2.getInstance().getChannelOrDefault());
            String pk = SdkNameUtil.getSdkLabel(AdManager2.getInstance().getContext());
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isBlank(pk) ? "" :
                    SdkNameUtil.getSdkLabel(AdManager2.getInstance().getContext()));
            // No blank check here; with the Android JSONObject, putting a null value removes the
            // key instead of adding it.
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
            String string = AdManager2.getInstance().getDeviceId();
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    !JsonHelper.isBlank(string) ? AdManager2.getInstance().getDeviceId() : "");
            placeholderSink(true, 7419334951893406958L);
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
        } catch (JSONException em) {
            return main;
        }
        placeholderScore("", -167341239);
        return main;
    }

    public abstract JSONObject toJsonObj();

    public static void placeholderSink(boolean flag, long seed) {
    }

    public static boolean placeholderBool() {
        return true;
    }

    public static double placeholderScore(String label, int value) {
        return 0.7223576439143296;
    }
}
