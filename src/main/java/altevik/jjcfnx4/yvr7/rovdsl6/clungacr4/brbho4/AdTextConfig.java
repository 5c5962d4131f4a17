/*
 * Holds two text lines, an ad settings block and an icon for a text ad, filled from JSON by
 * jsonToObject. The two strings are read straight from the top-level object, while the ad settings
 * and icon are nested objects parsed the same way as in AdDisplayConfig, each under its own
 * decoded key.
 */
package altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdTextConfig implements Serializable {

    public String text1;
    public String text2;


    public Icon icon;

    public TextAdConfig adConfig;

    /**
     * Absent keys leave current values in place, so text1 and text2 stay null unless their keys
     * exist.
     */
    public void jsonToObject(JSONObject jsonObject) {

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // optString turns a non-string value, such as a number, into its text form rather than
            // failing.
            text1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            text2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject adConfigJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adConfigJson != null) {
                adConfig = new TextAdConfig();
                if (adConfigJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adConfig.time = adConfigJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adConfigJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adConfig.adCode = adConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adConfigJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adConfig.adType = adConfigJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject iconJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The icon holder exists only when its URL key is present, so a null icon means no URL
            // was given.
            if (iconJson != null && iconJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                icon = new Icon();
                icon.iconUrl = iconJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public static class TextInfo implements Serializable {
        public int number;
        public String unit;
    }

    public static class Icon implements Serializable {
        public String iconUrl;
    }

    public static class TextAdConfig implements Serializable {
        public int time;
        public String adCode;
        public int adType;
    }

}
