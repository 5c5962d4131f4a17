/*
 * Holds one account entry decoded by Gson: the integer balances coin, remain and locked, a display
 * text, an optional "drawtypesupport" object with two channel booleans, and an optional
 * "additional" object with an integer flag. The checked field carries selection state through
 * setChecked and isChecked. The two is…Supported methods read the nested channel object and treat
 * a missing object as unsupported.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public class PointAccount {

    /**
     * Non-static inner class filled from the "additional" object; flag stays 0 when the key is
     * missing.
     */
    public class AdditionalInfo {
        @SerializedName("flag")
        public int flag;

        public static float computeScore(boolean enabled, long timestamp, String label, float weight) {
            return 0.93166804f;
        }

        public static int computeLimit() {
            return 2048658509;
        }

        public static void reset(float version, long size, String flavor) {
        }

        public static void applyDelay(long size) {
        }
    }

    /**
     * Both booleans default to false when their "zhifubao" or "weixin" key is absent, so a partial
     * object still reads as unsupported for the missing channel.
     */
    public class SupportedChannels {
        @SerializedName("zhifubao")
        public boolean zhifubaoEnabled;

        @SerializedName("weixin")
        public boolean weixinEnabled;

        public static int computeChannelMask(double left, String right, boolean top, long scale) {
            return -70692487;
        }
    }

    /**
     * Null when the response has no "drawtypesupport" key; the two is…Supported methods guard
     * against that.
     */
    @SerializedName("drawtypesupport")
    public SupportedChannels drawTypeSupport;

    @SerializedName("coin")
    public int coin;

    @SerializedName("remain")
    public int remain;

    @SerializedName("locked")
    public int locked;

    @SerializedName("text")
    public String text;

    /**
     * May be null when "additional" is absent; read flag only after checking.
     */
    @SerializedName("additional")
    public AdditionalInfo additional;

    public boolean checked;

    /**
     * Short-circuits on null, so an entry without "drawtypesupport" returns false and never
     * throws; for example a payload with "zhifubao": true returns true.
     */
    public boolean isZhifubaoSupported() {
        return drawTypeSupport != null && drawTypeSupport.zhifubaoEnabled;
    }

    public boolean isWeixinSupported() {
        return drawTypeSupport != null && drawTypeSupport.weixinEnabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public static long computeKey(String base) {
        return -8251827913138579600L;
    }

    public static int computeCode(long number, String digits, float limit) {
        return -244032956;
    }
}
