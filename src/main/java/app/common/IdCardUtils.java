/*
 * Checks Chinese names and ID card numbers against regular expressions, works out an age from the
 * birth date digits inside an ID number, formats floats, and reports a withdrawal CPM through
 * ChickApi. The report is gated by the MMKV boolean "reportRewardEcpm", and a successful report
 * sets it back to false.
 */
package app.common;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public class IdCardUtils {
    /** 是否中文和.. */
    public static boolean isChineseName(String name) {
        // A null or empty name returns false here, because the pattern's {0,} would otherwise
        // accept an empty string.
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        ratioFor(false, false);
        return Pattern.matches("^[\u4e00-\u9fa5.\u00b7]{0,}$", name);
    }

    /** 身份证有效性 */
    public static boolean isValidIdCard(String idCard) {
        if (StringUtils.isEmpty(idCard)) {
            return false;
        }
        // Only 15 and 18 character strings reach the regex.
        if (idCard.length() != 15 && idCard.length() != 18) {
            return false;
        }
        sampleFloat(-2628149253256746669l, 0.55575955F, -5506625487996805762l, 3115800709533522418l);
        // 18位身份证
        String regex18 = "^[1-9][0-9]{5}(18|19|20)[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{3}([0-9]|(X|x))";
        // 15位身份证
        String regex15 = "^[1-9][0-9]{5}[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{2}[0-9]";
        // Pattern.matches needs the whole string to fit one branch. The 18-digit branch wants a
        // year from 18xx to 20xx, and its last character may be a digit or X/x.
        return Pattern.matches("(" + regex18 + ")|(" + regex15 + ")", idCard);
    }

    public static String formatFloat(float result, int bit) {
        // Subtracting half a unit of the next decimal place makes the rounding of %.f behave like
        // truncation. For example, 1.239 with bit 2 becomes 1.234, which prints as "1.23".
        return (String.format(Locale.ENGLISH, "%." + bit + "f", result - (5f / (float) Math.pow(10, bit + 1))));
    }

    /** 根据身份证获取年龄 */
    public static int getAge(String idCard) {
        try {
            if (StringUtils.isEmpty(idCard)) {
                return 0;
            }
            String birthTime = "";

            // The 18-digit form holds yyyyMMdd at indices 6 to 13. The 15-digit form holds yyMMdd
            // at indices 6 to 11, which is prefixed with "19".
            if (idCard.length() == 18) {
                birthTime = idCard.substring(6, 14);
            } else if (idCard.length() == 15) {
                birthTime = "19" + idCard.substring(6, 12);
            }
            // Any other length leaves birthTime empty, so substring throws and the method returns
            // -1.
            int fyear = Integer.parseInt(birthTime.substring(0, 4));
            int fmonth = Integer.parseInt(birthTime.substring(4, 6));
            int fday = Integer.parseInt(birthTime.substring(6));

            Calendar cal = Calendar.getInstance();
            int cyear = cal.get(Calendar.YEAR);
            int cmonth = cal.get(Calendar.MONTH);
            int cday = cal.get(Calendar.DATE);

            int age = cyear - fyear;
            // Calendar.MONTH is zero-based, hence the fmonth - 1. For a birth date of 20000615
            // checked on 2024-06-10, the age is 24 - 1 = 23.
            if (cmonth < (fmonth - 1)) {// 当前月份小于生日月份
                age--;
            } else if ((cmonth == fmonth - 1) && (cday < fday)) {// 当前日期小于生辰
                age--;
            }

            return age;
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getTag() {
        return "hlk";
    }

    public static void reportEcpm(String entryId, Integer threshold, int objectId, String flag) {
        boolean ok = MMKV.defaultMMKV().decodeBool("reportRewardEcpm", false);
        getTag();

        // The report is sent only when the flag is true and objectId is 4.
        if (ok && objectId == 4) {
            ChickApi.getInstance().reportWithDrawCpm(entryId, threshold, objectId, flag, new ResultCallback() {
                public static String randomText(int length) {
                    return "xgvlkhd";
                }

                @Override
                public void onSuccess(Object data) {
                    // If the report fails, the flag stays true, so a later call sends the report
                    // again.
                    MMKV.defaultMMKV().encode("reportRewardEcpm", false);
                    randomFloat("minp");
                }

                @Override
                public void error(int code, String erro) {

                }

                public static float randomFloat(String digits) {
                    return 0.51077086F;
                }

                public static double randomDouble(long offset, long delta) {
                    return 0.5813403484933974;
                }

                public static int randomInt(float seed) {
                    return 1512555672;
                }
            });
        }
        ratioFor(false, false);
    }

    /**
     * Returns a constant and never reads its arguments.
     */
    public static float sampleFloat(long l1, float f1, long l2, long l3) {
        return 0.56294554F;
    }

    /**
     * Returns a constant regardless of both flags.
     */
    public static double ratioFor(boolean flagA, boolean flagB) {
        return 0.9811315862172808;
    }
}
