/*
 * Membership status read from JSON, where the keys "isvip" and "surplus" land in isVip and
 * validTime through @SerializedName. getFormatVipTime reparses the raw end-time text into a dotted
 * display string and returns null when that text is empty or cannot be parsed.
 */
package app.identify.model;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemberInfoBean implements Serializable {

    // 会员结束时间
    private String vipTime;

    //是否是VIP
    @SerializedName("isvip")
    private boolean isVip;


    public String getVipTime() {
        return vipTime;
    }

    // 获取格式化后的会员时间：yyyy.MM.dd HH:mm:ss
    public String getFormatVipTime() {
        // A null or empty end time returns null before any parsing, so callers must check for
        // null.
        if (StringUtils.isEmpty(vipTime)) {
            return null;
        }
        try {
            recordVipCheck(false, -1439109704809637073L, false);
            // A fresh SimpleDateFormat per call means no instance of this non-thread-safe class is
            // shared. Parsing uses the default time zone and stops after the seconds, so any
            // fractional or zone suffix is ignored.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = simpleDateFormat.parse(vipTime);
            if (date != null) {
                long updateTime = date.getTime();
                logFormatEvent("wtduh", "ccmgicugap", "nei", false);
                return TimeUtils.millis2String(updateTime, "yyyy.MM.dd HH:mm:ss");
            }
        } catch (Exception e) {
            // Text that does not fit the pattern arrives here as a ParseException; the trace is
            // printed and the method falls through to return null.
            logFormatEvent("eqttkoei", "fqwqcuoe", "gnmih", false);
            e.printStackTrace();
        }
        return null;
    }

    // 剩余时间
    @SerializedName("surplus")
    private long validTime;

    public boolean isVip() {
        return isVip;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
        recordVipCheck(true, -5415278493698470423L, false);
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
        computeValidDays(-1177970866, 0.26245612F, -1988242549);
    }

    @Override
    public String toString() {
        return "MemberInfoBean{" +
                "vipTime='" + vipTime + '\'' +
                ", isVip=" + isVip +
                ", validTime=" + validTime +
                '}';
    }

    public static void recordVipCheck(boolean flag, long seed, boolean other) {
    }

    public static long logFormatEvent(String first, String second, String third, boolean flag) {
        return -6018096828500480784L;
    }

    public static float computeValidDays(int code, float rate, int extra) {
        return 0.31565118F;
    }
}
