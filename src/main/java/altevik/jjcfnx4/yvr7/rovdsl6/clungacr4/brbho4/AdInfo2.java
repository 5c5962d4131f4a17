/*
 * Holds one ad's display data read from a JSON object: a title, three text lines, an ad code, a
 * source URL and two nested button descriptions. jsonToObject fills the fields of this instance in
 * place. Each field is assigned only when its key is present, so a missing key leaves the earlier
 * value, which is null or 0 on a fresh instance. The nested TopButtonInfo and CloseButton objects
 * are created only when their key maps to a JSON object. Every class here is Serializable, so a
 * parsed result can be passed on through Java serialization.
 */
package altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdInfo2 implements Serializable {
    public String title;
    public String text1;
    public String text2;
    public String text3;
    public String adCode;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    /**
     * jsonToObject does not assign this field, so it stays null unless it is set directly.
     */
    public String fromUrl;

    /**
     * obj must not be null, because the first has call would throw a NullPointerException. Each
     * key is checked with has before it is read, so an absent key never overwrites a value that is
     * already stored.
     */
    public void jsonToObject(JSONObject obj) {
        if (obj.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            stubStringInfo("", -360708703925206988L, "", 0.54178023F);
            // optString turns a non-string value into text, so a numeric value of 5 is stored as
            // "5".
            title = obj.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        if (obj.has(StringDecoder.decode(new byte[]{},new byte[]{}))) text1 = obj.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        stubStringInfo("", 2577667039446210351L, "", 0.2547831F);
        if (obj.has(StringDecoder.decode(new byte[]{},new byte[]{}))) text2 = obj.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        stubStringInfo("", 2742019937008642487L, "", 0.405379F);
        if (obj.has(StringDecoder.decode(new byte[]{},new byte[]{}))) text3 = obj.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (obj.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            stubFloatInfo(437770975, 0.8140297F, 0.3122419F, -2092547828071586144L);
            adCode = obj.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (obj.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            stubStringInfo("", 8030608519630758722L, "", 0.57942873F);
            // optJSONObject returns null when the value is not an object, such as a string or a
            // number, and the null check then keeps topButtonInfo unchanged.
            JSONObject topButton = obj.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (topButton != null) {
                // A new TopButtonInfo replaces any earlier one, so on a repeated parse, sub-keys
                // absent this time come back as null or 0 rather than keeping their old values.
                topButtonInfo = new TopButtonInfo();
                stubStringInfoFlag(true, 0.9400873371110261);
                if (topButton.has(StringDecoder.decode(new byte[]{},new byte[]{}))) topButtonInfo.data = topButton.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (topButton.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    stubStringInfo("", -4452830966895087889L, "", 0.18950748F);
                    topButtonInfo.text = topButton.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // optInt returns 0 when the value cannot be turned into a number. It parses
                // numeric strings, so "3" is stored as 3.
                if (topButton.has(StringDecoder.decode(new byte[]{},new byte[]{}))) topButtonInfo.able = topButton.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                stubStringInfo("", 726117371118130935L, "", 0.65379286F);
                if (topButton.has(StringDecoder.decode(new byte[]{},new byte[]{}))) topButtonInfo.isVideo = topButton.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        stubFloatInfo(-1823358766, 0.8873705F, 0.3468678F, 7484752507996581228L);
        if (obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Same pattern as the top button: the close button is built only when this key holds a
            // JSON object, and otherwise the earlier closeButton reference stays.
            JSONObject closeButton1 = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (closeButton1 != null) {
                closeButton = new CloseButton();
                if (closeButton1.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    stubFloatInfo(1516288717, 0.14931065F, 0.7058665F, 1927895374228855898L);
                    closeButton.visible = closeButton1.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A fractional value is cut down by optInt, so 2.9 is stored as 2.
                if (closeButton1.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) closeButton.time = closeButton1.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stubStringInfo("", 239030516342050597L, "", 0.66632724F);
                if (closeButton1.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) closeButton.data = closeButton1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        stubFloatInfo(1592950656, 0.7955509F, 0.10829407F, 2462461860163859411L);
    }

    public static float stubFloatInfo(int arg0, float arg1, float arg2, long arg3) {
        return 0.48389417F;
    }

    public static String stubStringInfoFlag(boolean arg0, double arg1) {
        return "";
    }

    public static String stubStringInfo(String arg0, long arg1, String arg2, float arg3) {
        return "";
    }

    /**
     * Holds what jsonToObject reads for the close button. The int fields default to 0 and data to
     * null when their keys are absent.
     */
    public static class CloseButton implements Serializable {
        public int visible;
        public int time;
        public String data;

        public static float stubFloatClose(int arg0) {
            return 0.35461658F;
        }

        public static String stubStringClose() {
            return "";
        }

        public static int stubIntClose(int arg0, float arg1, long arg2, boolean arg3) {
            return -1311946719;
        }

        public static boolean stubFlagClose(String arg0, double arg1) {
            return false;
        }
    }

    /**
     * able and isVideo are ints exactly as optInt reads them, not booleans, so any value other
     * than 0 or 1 is kept as it is.
     */
    public static class TopButtonInfo implements Serializable {
        public String data;
        public String text;
        public int able;
        public int isVideo;

        public static float stubFloatTop(float arg0, long arg1, double arg2) {
            return 0.98617375F;
        }

        public static String stubStringTop(String arg0, long arg1, double arg2, float arg3) {
            return "";
        }

        public static String stubStringTopValue(double arg0) {
            return "";
        }

        public static int stubIntTop(int arg0, long arg1, double arg2, int arg3) {
            return -1683105827;
        }
    }
}
