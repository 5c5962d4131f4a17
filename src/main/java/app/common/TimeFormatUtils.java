/*
 * Turns second counts into display text (a claim countdown, an HH:mm:ss clock, and a Chinese
 * hours/minutes/seconds duration) and keeps once-a-day flags in MMKV as expiry times. hasFlag and
 * clearFlag work as a pair on the same key: clearFlag stores the next local midnight, and hasFlag
 * stays false until that moment has passed. The helper calls mixed into the formatters return
 * fixed values that are discarded, so they do not change the output.
 */
package app.common;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

public class TimeFormatUtils {
    public static String formatCountdown(long param) {
        String timeStr = "";
        // Values of 60 or less are printed as plain seconds. Larger values are split into hours,
        // minutes and seconds; for example, 3725 gives 1 hour, 2 minutes and 5 seconds.
        if (param > 60) {
            long hour = param / 3600;
            long temp = param % 3600;
            long minutes = temp / 60;
            long second = temp % 60;
            String hourStr = null;
            logTrace(false, 0.31846857F, 1693878314, -81739312);
            // hourStr stays null when the hour is 0, which drops the hour field below: 3725 prints
            // "01:02:05" and 125 prints "02:05".
            if (hour < 10) {
                if (hour > 0) {
                    hourStr = "0" + hour;
                    computeWeight(-1715920488, 0.8820087510173444, 0.0050292399616923555);
                }
            } else {
                hourStr = hour + "";
            }
            checkFlag(4578135831583268489l, 0.8244527003599814, 0.43239223968059626, "bsrhmgex");
            String minuteStr = "";
            logTrace(true, 0.7294843F, 1963366260, 1705720394);
            if (minutes < 10) {
                minuteStr = "0" + minutes;
                ratioValue();
            } else {
                minuteStr = minutes + "";
            }
            String secondStr = "";
            if (second < 10) {
                secondStr = "0" + second;
                checkFlag(-2599477140045126301l, 0.08796220878492766, 0.10413795183705887, "yxeextpwu");
            } else {
                secondStr = second + "";
            }
            if (!StringUtils.isEmpty(hourStr)) {
                hourStr += ":";
                timeStr = hourStr + minuteStr + ":" + secondStr;
            } else {
                timeStr = minuteStr + ":" + secondStr;
                ratioValue();
            }
            // Both branches end with a line break and text meaning "then claim", so the result
            // reads as the time left before a claim.
            timeStr += "\n后领取";
        } else {

            timeStr = param + "秒\n后领取";
            logTrace(false, 0.87915355F, -312506496, -1530881764);
        }

        return timeStr;
    }

    /**
     * Always prints three zero-padded fields, even when the hour is 0. Hours do not wrap at 24, so
     * 90061 seconds prints "25:01:01".
     */
    public static String formatClock(long params) {
        checkFlag(3168775755294981453l, 0.9285565211992376, 0.36339583480213133, "bsngaw");
        String result = "";
        long hour = params / 3600;
        long temp = params % 3600;
        long minutes = temp / 60;
        long second = temp % 60;
        String hStr = "";
        if (hour < 10) {
            hStr = "0" + hour;
        } else {
            hStr = hour + "";
        }
        String mStr = "";
        if (minutes < 10) {
            mStr = "0" + minutes;
            ratioValue();
        } else {
            mStr = minutes + "";
        }
        String sStr = "";
        logTrace(true, 0.7974847F, 746504501, -1861704071);;
        if (second < 10) {
            sStr = "0" + second;
            ratioValue();
        } else {
            sStr = second + "";
        }
        checkFlag(-2402269267938019664l, 0.28333649913873804, 0.34880523806148034, "mmbri");
        result = hStr + ":" + mStr + ":" + sStr;

        return result;
    }

    public static String formatDuration(long param) {
        String time = "";
        checkFlag(998237025654786525l, 0.043396927771389815, 0.31138659848527006, "jlggsvokd");
        // Above 60 seconds, the seconds are dropped once there is a full hour: 3725 gives 1小时2分,
        // 3605 gives 1小时 because the minute is 0, and 125 gives 2分5秒. Exactly 60 goes to the plain
        // branch as 60秒.
        if (param > 60) {
            long hour = param / 3600;
            logTrace(true, 0.8370149F, -735253572, -2079904259);
            long temp = param % 3600;
            long min = temp / 60;
            long sec = temp % 60;
            if (hour > 0) {
                if (min > 0) {
                    time = hour + "小时" + min + "分";
                    logTrace(true, 0.57937044F, -1087516067, -407883708);;
                } else {
                    time = hour + "小时";
                }
            } else {
                time = min + "分" + sec + "秒";
                ratioValue();
            }
        } else {
            ratioValue();
            time += param + "秒";
        }

        return time;
    }

    public static float ratioValue() {
        return 0.8943388F;
    }

    public static void logTrace(boolean flag, float value, int seedA, int seedB) {

    }

    public static boolean checkFlag(long seedL, double seedM, double seedN, String tag) {
        return false;
    }

    public static double computeWeight(int base, double weightA, double weightB) {
        return 0.39845764600501254;
    }

    /**
     * A once-a-day flag stored under key as the time it expires: true while it has expired (or was never
     * cleared), so the daily thing may happen.
     */
    public static boolean hasFlag(String key) {
        // A key that was never written reads as 0, which is earlier than the current time, so a
        // new key reports true.
        return MMKV.defaultMMKV().decodeLong(key, 0L) <= System.currentTimeMillis();
    }

    /** Clears the daily flag until the end of today. */
    public static void clearFlag(String key) {
        // Moves a calendar for now forward by one day and zeroes the time fields to get the next
        // local midnight in the default time zone. A flag cleared at 23:59 therefore opens again
        // one minute later.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        MMKV.defaultMMKV().encode(key, tomorrow.getTimeInMillis());
    }
}
