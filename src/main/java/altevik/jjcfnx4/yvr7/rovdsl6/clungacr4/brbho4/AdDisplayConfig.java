/*
 * Holds display settings for an ad component, filled from a JSON object by jsonToObject. That
 * method reads up to four nested objects, each under its own decoded key, and builds one
 * Serializable holder per object: account info, ad settings, text info and an icon. Each section
 * is handled on its own, so an absent or non-object section leaves its field as it was while the
 * others still fill in.
 */
package altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

/**
 * 广告系统配置，主要是服务于广告组件的展示配置
 */
public class AdDisplayConfig implements Serializable {

    /**
     * Null until jsonToObject meets the ad settings object; it has the same three fields as
     * AdTextConfig.TextAdConfig but is a separate type.
     */
    public AdConfig2 adConfig;

    public AccountInfo accountInfo;

    public TextInfo textInfo;

    public Icon icon;

    /**
     * Fields are never cleared first: a second call with a section absent keeps the earlier
     * holder, while a present section replaces it with a fresh one, dropping values its keys no
     * longer supply.
     */
    public void jsonToObject(JSONObject jsonObject) {
        // has() guards the lookup, but optJSONObject still returns null when the value is not an
        // object, such as a string, so the null check below is needed as well.
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject accountJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (accountJson != null) {
                accountInfo = new AccountInfo();
                if (accountJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // optInt falls back to 0 when the value cannot be read as a number, so a
                    // present but non-numeric entry reads as 0.
                    accountInfo.visible = accountJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (accountJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountInfo.accountDesc = accountJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject adConfigJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adConfigJson != null) {
                adConfig = new AdConfig2();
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
            JSONObject textInfoJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (textInfoJson != null) {
                textInfo = new TextInfo();
                if (textInfoJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    textInfo.preDesc = textInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (textInfoJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    textInfo.number = textInfoJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (textInfoJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    textInfo.unit = textInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject iconJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other sections, the holder is built only when the URL key exists, so icon
            // stays null for an icon object without it.
            if (iconJson != null && iconJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                icon = new Icon();
                icon.iconUrl = iconJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static class AccountInfo implements Serializable {
        public int visible;
        public String accountDesc;
    }

    public static class AdConfig2 implements Serializable {
        public int time;
        public String adCode;
        public int adType;
    }

    public static class TextInfo implements Serializable {
        public String preDesc;
        public int number;
        public String unit;

        /**
         * Starts both strings as empty so display code can use them without a null check when
         * their keys are absent; number stays 0.
         */
        public TextInfo() {
            preDesc = "";
            unit = "";
        }
    }

    public static class Icon implements Serializable {
        public String iconUrl;
    }
}
