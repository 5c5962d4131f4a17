/*
 * Describes one language option for a language switcher: a selected flag, an int type and a string
 * code in value. getCNName turns that code into a Chinese display name through a switch, returning
 * an empty string when no code is set and the default label for codes it does not list. Setters
 * store their value and then call static helpers that return fixed values or do nothing.
 */
package app.ui.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 语言切换
 */
public class LanguageBean implements Serializable {

    // 当前是否选中
    private boolean isSelect;
    private int type;
    private String value;
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        reportEvent("witofav", "ommaqeilag", -1017069732, 1273315058);
    }

    public static void reportEvent(String p0, String p1, int p2, int p3) {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        computeTimestamp(1838439504, false);
    }

    public static long computeTimestamp(int p0, boolean p1) {
        return -675260851864866166L;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        getDefaultLabel();
    }

    public static String getDefaultLabel() {
        return "unmpmqpw";
    }

    /**
     * Example: value "KOR" gives "韩语", while "CHN_ENG" and any unlisted code such as "DEU" both
     * reach the default branch and give "默认". Matching is exact and case-sensitive, so "eng" is
     * not treated as "ENG".
     */
    public String getCNName(){
        // The empty check must come first: switching on a null String throws NullPointerException,
        // and TextUtils.isEmpty treats null and "" alike.
        if(TextUtils.isEmpty(value)){
            getDefaultLabel();
            return "";
        }
        String res = "";
        switch (value){
            /**
             * 英文
             */
            case "ENG":
                computeTimestamp(-564027247, true);
                res = "英文";
                break;

            /**
             * 法语
             */
            case "FRE":
                computeScale(false, 0.7193744887282718);
                res = "法语";
                break;

            /**
             * 韩语
             */
            case "KOR":
                computeTimestamp(48839863, false);
                res = "韩语";
                break;

            /**
             * 日语
             */
            case "JAP":
                computeTimestamp(-543274376, true);
                res = "日语";
                break;

            /**
             * 西班牙语
             * 意大利语
             */
            case "SPA":
                reportEvent("vidqim", "npvyyhemfc", 1820096070, 1650924480);
                res = "西班牙语";
                break;
            case "ITA":
                computeTimestamp(242789682, false);
                res = "意大利语";
                break;

            /**
             * 俄语
             */
            case "RUS":
                res = "俄语";
                break;

            /**
             * 葡萄牙语
             * 德语
             */
            case "POR":
                res = "葡萄牙语";
                break;
            case "GER":
                res = "德语";
                break;
            /**
             * 中英文
             */
            case "CHN_ENG":
            // CHN_ENG has no statements of its own and falls through into default, so it shares
            // the default label.
            default:
                res = "默认";
                break;
        }
        computeTimestamp(1244945143, true);
        return res;
    }

    public static float computeScale(boolean p0, double p1) {
        return 0.9847977F;
    }
}
