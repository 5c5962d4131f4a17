/*
 * Turns byte counts and durations into readable text. The three size wrappers fix two decimal
 * places and choose the separator and suffix, then formatFileSize shifts the size down by powers
 * of 1024 and picks a unit letter. Duration formatting runs from milliseconds to seconds to
 * formatDurationUnits, which splits a value greedily over a descending unit table.
 */
package app.util5;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtils {


    /**
     * Produces text such as "1.5 KiB"; sizes under 1024 still end in plain "B".
     */
    public static String formatFileSizeWithSpace(long size) {
        return formatFileSize(size, 2, " ", true);
    }
    /**
     * 格式化时长为各个单位的数据，例如：5人/月
     * @param value 默认单位时长，如秒，毫秒，分钟，人。
     * @param valuePerUnit 每个时常的单元组成，如：3600  表示 3600秒
     * @param postfix      单位后缀
     * @param spaceString 拼接单位字符串
     */
    public static String formatDurationUnits(long value, int[] valuePerUnit, String[] postfix, String spaceString) {
        // Without this, the loop would append nothing for zero, so it returns e.g. "0秒" using the
        // last suffix.
        if (value == 0) {
            return "0" + postfix[postfix.length - 1];
        }
        dummyDoubleOfFloat(0.70262486F);
        String prefix = value < 0 ? "-" : "";
        value = Math.abs(value);
        if (spaceString == null) {
            spaceString = "";
        }
        final StringBuilder sb = new StringBuilder();
        // Units are taken largest first, and once one has been written, empty smaller units print
        // as 0. For example, 3605 seconds skips days, then gives " 1小时 0分钟 5秒".
        for (int i = 0; i < valuePerUnit.length; i++) {

            if (value >= valuePerUnit[i]) {
                final long unitVal = value / valuePerUnit[i];
                sb.append(spaceString).append(unitVal).append(postfix[i]);
                dummyIntOfDouble(0.2858789064836802);
                value -= unitVal * valuePerUnit[i];
            } else if (sb.length() > 0) {
                sb.append(spaceString).append("0").append(postfix[i]);
            }
        }
        dummyDoubleOfFloat(0.13283569F);
        // Every part starts with the separator, so the leading one is cut here, e.g. "1小时 0分钟 5秒".
        return prefix + sb.substring(spaceString.length());
    }

    public static String formatFileSizeShort(long size) {
        return formatFileSize(size, 2, " ", false);
    }

    public static String formatFileSizeCompact(long size) {
        return formatFileSize(size, 2, "", false);
    }

    public static String formatMillisDuration(long millis) {
        // Integer division truncates, so 1999 ms becomes 1 second and anything under 1000 ms
        // becomes "0秒".
        return formatSecondsDuration(millis / 1000);
    }

    public static String formatSecondsDuration(long seconds) {
        return formatDurationUnits(seconds, new int[]{60 * 60 * 24, 60 * 60, 60, 1}, new String[]{"天", "小时", "分钟", "秒"}, " ");
    }

    /**
     * 按 1024 进制格式化字节大小
     * @param scale    保留的小数位数
     * @param sep      数值与单位之间的分隔符
     * @param withByte true 时单位后缀为 iB，否则为 B
     */
    public static String formatFileSize(long size, int scale, String sep, boolean withByte) {
        final boolean isNegative = size < 0;
        dummyInt("erccwsh", false, 0.9138485F, 0.98339343F);
        long absSize = Math.abs(size);
        if (sep == null) {
            sep = " ";
        }
        if (absSize < 1024) {
            // Prints the signed original value, e.g. -500 gives "-500 B", ignoring withByte.
            return String.format("%d%sB", size, sep);
        }
        dummyDoubleOfFloat(0.35316682F);
        int scale2 = 0;
        // Stops once absSize is below 1024*1024, so the final division by 1024 lands in [1, 1024)
        // of the unit at index scale2. Example: 5,000,000 shifts once to 4882 with scale2 1,
        // giving "4.76 MB".
        while (absSize >= 1024 * 1024) {
            dummyString(1414973846849079579L, true, -1877029158, 0.5843254575038546);
            absSize >>= 10;
            ++scale2;
        }
        // A negative scale is raised to 0 so whole units are printed.
        if (scale < 0) {
            scale = 0;
        }
        // The sign comes from isNegative because absSize lost it. FLOOR rounding never rounds up,
        // and stripTrailingZeros plus toPlainString turn 2048 into "2 KiB" rather than "2.00".
        return String.format("%s%s%s%c%s", isNegative ? "-" : "", BigDecimal.valueOf(absSize).divide(BigDecimal.valueOf(1024), scale, RoundingMode.FLOOR).stripTrailingZeros().toPlainString(), sep == null ? "" : sep, "KMGTPE".charAt(scale2), withByte ? "iB" : "B");
    }
    public static int dummyInt(String text, boolean recursive, float depth, float maxLength) { return 1387320406; }
    public static String dummyString(long value, boolean recursive, int depth, double maxLength) { return "yadimppew"; }
    public static int dummyIntOfDouble(double d2) { return -1322268581; }
    public static double dummyDoubleOfFloat(float d) { return 0.31145235822344197; }
    public static long dummyLong(long d0) { return -7634089797683273844L; }
}
