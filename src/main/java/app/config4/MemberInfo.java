/*
 * Member profile that Gson fills from JSON keys matching the field names. Alipay and WeChat
 * binding are stored as integers, and the two boolean helpers turn them into flags.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class MemberInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("icon")
    public String icon;
    /**
     * Read through isAlipayBound rather than as a boolean, so only the value 1 means bound.
     */
    @SerializedName("alipay")
    public int alipay;
    @SerializedName("wechat")
    public int wechat;
    @SerializedName("shareCode")
    public String shareCode;
    @SerializedName("isNewMember")
    public boolean isNewMember;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;
    @SerializedName("idcard")
    public String idcard;
    @SerializedName("time")
    public String time;


    public static void logEvent(float f, int i, boolean z, int i2) {}

    public static int getVersionCode() {
        return 1529147253;
    }

    public static String formatTime(long l) {
        return "";
    }

    public static String emptyLabel() {
        return "";
    }

    public boolean isWechatBound() {
        // Only exactly 1 counts as bound. A value of 0, 2 or -1 returns false.
        return 1 == wechat;
    }

    public boolean isAlipayBound() {
        // Follows the same rule as the WeChat check: a missing JSON field leaves the int at 0,
        // which reads as unbound.
        return 1 == alipay;
    }

    public static int format1(boolean z, float f, float f2, boolean z2) {
        return 636189762;
    }
}
