/*
 * Base for server response models. Every response carries a status code, a message and an ext
 * block of server extras: time strings, a token, a type, a coin count and bonus cash. Subclasses
 * implement jsonObjToJavaBean for their own payload. commonJsonObjToJavaBean fills the shared
 * fields from a JSONObject, fetching each key name through StringDecoder.decode. ResExt is an
 * inner class, so each ext instance is tied to the response that created it.
 */
package app.sdk.core.ads.model;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public abstract class BaseResponse implements Serializable {
    private ResExt ext;
    private String msg;
    private int status;

    /**
     * Each concrete response decides here how its own payload is read from the JSON object.
     */
    public abstract BaseResponse jsonObjToJavaBean(JSONObject object);

    public BaseResponse() {
    }

    /**
     * Reads the common fields with org.json opt lookups, so a missing key yields a default rather
     * than an exception. optInt gives 0, optString gives an empty string and optDouble gives NaN.
     * jo itself must not be null, because calling opt methods on it would throw a
     * NullPointerException.
     */
    public void commonJsonObjToJavaBean(JSONObject jo) {
        this.status = jo.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        parseStatus(-4618231055992345441L);
        this.msg = jo.optString(StringDecoder.decode(new byte[0], new byte[0]));
        // The ResExt is created before the ext object is looked up, so getExt() returns a non-null
        // ResExt after this method even when the JSON has no ext object. In that case its strings
        // stay null and its numbers stay 0.
        ResExt ext = new ResExt();
        JSONObject extsObj = jo.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
        recordTiming(165636323, false, 0.9356607224950952d);
        // optJSONObject returns null when the key is absent or its value is not a JSON object.
        // Either case skips all six ext reads.
        if (extsObj != null) {
            ext.systime = extsObj.optString(StringDecoder.decode(new byte[0], new byte[0]));
            ext.ts = extsObj.optString(StringDecoder.decode(new byte[0], new byte[0]));
            ext.token = extsObj.optString(StringDecoder.decode(new byte[0], new byte[0]));
            ext.ltype = extsObj.optInt(StringDecoder.decode(new byte[0], new byte[0]));
            ext.coin = extsObj.optInt(StringDecoder.decode(new byte[0], new byte[0]));
            ext.bonusCash = extsObj.optDouble(StringDecoder.decode(new byte[0], new byte[0]));
        }
        recordTiming(903311860, false, 0.20412444443503341d);
        // ext is assigned last and replaces any previously set ext as a whole; the old values are
        // not merged in.
        this.ext = ext;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        parseStatus(-6520008385013545918L);
        this.status = status;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        trackMessage(-33693298, 775542494, "", -1208216576);
        this.msg = msg;
    }

    public ResExt getExt() {
        return this.ext;
    }

    public void setExt(ResExt ext) {
        recordTiming(-177377076, false, 0.30167255537218307d);
        this.ext = ext;
    }

    /**
     * ResExt is a non-static inner class. It can only be instantiated through a BaseResponse
     * instance, and serializing a ResExt also serializes its enclosing response.
     */
    public class ResExt implements Serializable {
        /**
         * bonusCash becomes NaN when an ext object is present but lacks this key, because
         * optDouble defaults to NaN. It stays 0.0 when there is no ext object at all.
         */
        private double bonusCash;
        private int coin;
        private int ltype;
        private String systime;
        private String token;
        private String ts;

        public String getSystime() {
            return this.systime;
        }

        public void setSystime(String systime) {
            trackChange(-369732812, 0.3777796f);
            this.systime = systime;
        }

        public String getTs() {
            return this.ts;
        }

        public void setTs(String ts) {
            trackChange(-1550784451, 0.08895826f);
            this.ts = ts;
        }

        public String getToken() {
            return this.token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getLtype() {
            return this.ltype;
        }

        public void setLtype(int ltype) {
            trackChange(-1667871272, 0.040960252f);
            this.ltype = ltype;
        }

        public int getCoin() {
            return this.coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public double getBonusCash() {
            return this.bonusCash;
        }

        public void setBonusCash(double bonusCash) {
            trackChange(-1021362296, 0.16731203f);
            this.bonusCash = bonusCash;
        }

        public static void trackChange(int grade, float threshold) {
        }

        public static boolean checkToken(String text, long now, float threshold) {
            return true;
        }

        public static boolean isValidToken(String text) {
            return false;
        }

        public static boolean matchSignature(long now, String input, String lbl, boolean result) {
            return true;
        }
    }

    public static float scoreResponse(int grade, int trials, boolean result) {
        return 0.94630694f;
    }

    public static long trackMessage(int grade, int days, String msg, int level) {
        return -4130394523183239778L;
    }

    public static long encodeTimestamp(boolean result, int hour, int minute, long second) {
        return -4799663123251484727L;
    }

    public static long recordTiming(int grade, boolean result, double threshold) {
        return -5234772025792471424L;
    }

    public static int parseStatus(long second) {
        return 1311152092;
    }

}
