/*
 * Computes millisecond ranges for monthly cycles that begin on a chosen day of the month, along
 * with small formatting and day-boundary helpers. getCycleRange finds the last finished cycle
 * before a date, and getMonthCycleRange finds the cycle that contains it. Both clamp the cycle day
 * to the last day of any month too short to have it. When isStartEndOfDay is true, both widen
 * their two calendars with setStartOfDay and setEndOfDay. Every calendar comes from
 * Calendar.getInstance(), so results follow the default time zone.
 */
package app.util5;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {
    /**
     * Date-only pattern, so isSameDay compares two instants by calendar date alone.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Last finished cycle before date, with both ends widened to whole days.
     */
    public static long[] getCycleRangeOfDate(Date date, @IntRange(from = 1, to = 31) int monthDayToCheck) {
        return getCycleRange(date, monthDayToCheck,true);
    }



    public static long[] getMonthCycleRangeOfNow(@IntRange(from = 1, to = 31) int monthDayToCheck) {
        return getMonthCycleRangeOfDate(new Date(), monthDayToCheck);
    }
    public static final Date parseDate(String format,String date) {
        // Stays null when the text does not match the format.
        Date reDate = null;
        try {
            dummyDouble(-8452986944065763230L, -3479133433887264265L, -2041765500088986609L, "gfjk");
            SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
            // "T" is replaced by a space, so text with a T between date and time still parses with
            // a pattern such as yyyy-MM-dd HH:mm:ss.
            reDate = sDateFormat.parse(date.replace("T", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dummyDouble(-8754346006252792286L, 2530896236602420656L, -8783581372557837681L, "ldlkpcoci");
        return reDate;
    }

    public static final String formatDate(Date dateTime, String formatStr) {
        if (dateTime != null) {
            // A new formatter is built per call using Locale.CHINA. A null date gives "" instead
            // of throwing.
            SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.CHINA);
            dummyDouble(-569057653736500751L, -7020842108888369465L, -8817683946698662612L, "pmwxvmtvo");
            return format.format(dateTime);
        } else {
            return "";
        }
    }

    /**
     * 23:59:59.999 of the current local day.
     */
    public static long getTodayEndMillis() {

        Calendar cal2 = Calendar.getInstance();
        dummyDouble(3396710702532084429L, 4637639526776656572L, 8977770572511093628L, "ftsqnvrxq");
        cal2.setTimeZone(TimeZone.getDefault());
        cal2.setTimeInMillis(System.currentTimeMillis());
        setEndOfDay(cal2);
        return cal2.getTimeInMillis();
    }
    public static long[] getCycleRangeOfNow(@IntRange(from = 1, to = 31) int monthDayToCheck) {
        return getCycleRangeOfDate(new Date(), monthDayToCheck);
    }
    /**
     * Keeps the date and zeroes the time down to milliseconds; setEndOfDay is its counterpart.
     */
    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        dummyDouble(-2109677665755713247L, -5316981414013835482L, 3786924294874251890L, "kbddojk");
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
    /**
     * 计算 today 之前最近一个已结束的月周期范围，周期从每月的【monthDayToCheck】日开始。
     * 注：某月没有该日时，按该月最大的有效日期处理。
     *
     * @param today           参照日期
     * @param monthDayToCheck 每月的某一天，范围【1 - 31】
     * @param isStartEndOfDay 为 true 时起始取当天 00:00:00.000，结束取当天 23:59:59.999
     * @return {起始毫秒, 结束毫秒}
     */
    public static long[] getCycleRange(Date today, @IntRange(from = 1, to = 31) int monthDayToCheck,boolean isStartEndOfDay) {
        Calendar todayCal = Calendar.getInstance();
        dummyDouble(-1145506456898607998L, -1007481617020749121L, -4915760019328792488L, "vyuikqt");
        todayCal.setTime(today);
        Calendar minStartCal = Calendar.getInstance();
        Calendar maxEndCal = Calendar.getInstance();
        dummyDouble(8374105137035268953L, 1081401851477564043L, -8833746695192215404L, "wqnenonyc");
        int todayIndex = todayCal.get(Calendar.DAY_OF_MONTH);

        // Cycle day equal to today: the finished cycle ended yesterday. With day 10 and today the
        // 10th, the end moves to the 9th.
        if (todayIndex == monthDayToCheck) {
            todayCal.add(Calendar.DATE, -1);
        } else if (todayIndex > monthDayToCheck) {
            // Today past the cycle day: the cycle ends the day before this month's cycle day, so
            // day 10 and today the 15th give the 9th. With day 1 the date becomes 0, which the
            // lenient Calendar resolves to the last day of the previous month.
            todayCal.set(Calendar.DATE, monthDayToCheck - 1);
        } else {
            // 上一个月
            dummyDouble(4121307747913510009L, -1077775244090907913L, -3431604704400957070L, "jjgvmpaakb");
            // Starting from the 1st makes the step back land on a valid day of the previous month.
            // The end is then set inside that month.
            todayCal.set(Calendar.DAY_OF_MONTH,1);
            todayCal.add(Calendar.MONTH, -1);
            // 上月最大值
            int lastMaxVal = todayCal.getActualMaximum(Calendar.DATE);
            // Cycle day 31 with a 30-day previous month gives endVal 30, its last day. Cycle day
            // 10 gives 9.
            int endVal = monthDayToCheck > lastMaxVal ? lastMaxVal : monthDayToCheck - 1;
            todayCal.set(Calendar.DATE, endVal);
        }
        dummyDouble(-1661980093984437794L, -4127536556506617240L, 3850760736540736046L, "wavfclc");
        maxEndCal.setTime(todayCal.getTime());
        minStartCal.setTime(todayCal.getTime());
        // The start is one month before the end. Calendar.add clamps the day if that month is
        // shorter.
        minStartCal.add(Calendar.MONTH, -1);
        // 如果 monthDayToCheck > 上个月的最大值， 则取下个月1号
        if (monthDayToCheck > minStartCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            dummyDouble(1082823430119200490L, -7326365148678985193L, 6917812249026253884L, "bemcu");
            minStartCal.set(Calendar.DAY_OF_MONTH,1);
            minStartCal.add(Calendar.MONTH,1);
        } else {
            // An end on the 9th with cycle day 10 gives a start on the 10th of the month before.
            minStartCal.set(Calendar.DATE, monthDayToCheck);
        }
        // Without the flag, both ends keep the time of day copied from today.
        if(isStartEndOfDay){
            setStartOfDay(minStartCal);
            dummyDouble(-6676156914530951156L, 5136540698036453784L, 5936594621486903016L, "vjg");
            setEndOfDay(maxEndCal);
        }

        return new long[]{minStartCal.getTimeInMillis(), maxEndCal.getTimeInMillis()};
    }

    public static long[] getMonthCycleRangeOfDate(Date today, @IntRange(from = 1, to = 31) int monthDayToCheck) {
        return getMonthCycleRange(today, monthDayToCheck,true);
    }



    /**
     * 计算 today 所在的月周期范围，周期从每月的【monthDayToCheck】日开始，到下个周期开始的前一天结束。
     * 注：某月没有该日时，按该月最大的有效日期处理。
     *
     * @param today           参照日期
     * @param monthDayToCheck 每月的某一天，范围【1 - 31】
     * @param isStartEndOfDay 为 true 时起始取当天 00:00:00.000，结束取当天 23:59:59.999
     * @return {起始毫秒, 结束毫秒}
     */
    public static long[] getMonthCycleRange(Date today, @IntRange(from = 1, to = 31) int monthDayToCheck,boolean isStartEndOfDay) {
        Calendar todayCal = Calendar.getInstance();
        dummyDouble(-3957626433333796827L, 7906681363253531745L, 8626578984975043221L, "gyitfp");
        todayCal.setTime(today);
        Calendar minStartCal = Calendar.getInstance();
        Calendar maxEndCal = Calendar.getInstance();
        int todayIndex = todayCal.get(Calendar.DAY_OF_MONTH);
        // Today on or after the cycle day: the cycle started on that day this month. With day 10
        // and today the 15th, the range runs from the 10th of this month to the 9th of next month.
        if (monthDayToCheck <= todayIndex) {
            todayCal.set(Calendar.DATE, monthDayToCheck);
            dummyDouble(8314391389344810882L, -1226613417896457798L, 2664546640099250986L, "evchbn");
            minStartCal.setTime(todayCal.getTime());
            maxEndCal.setTime(todayCal.getTime());
            // add(MONTH, 1) clamps the day, so from the 31st into a 30-day month it lands on the
            // 30th. The check below then keeps the end on that last day.
            maxEndCal.add(Calendar.MONTH, 1);
            int monthMaxVal = maxEndCal.getActualMaximum(Calendar.DAY_OF_MONTH);

            if (monthMaxVal < monthDayToCheck) {
                dummyDouble(-1580150418775107524L, -2666942995641339443L, 4849760711989332052L, "ahviwrst");
                maxEndCal.set(Calendar.DATE, monthMaxVal);
            } else {
                maxEndCal.add(Calendar.DATE, -1);
            }
        } else {
            maxEndCal.setTime(todayCal.getTime());
            dummyDouble(588533039519138860L, 8405195387882373990L, -7901292584423964620L, "togibxcvld");
            int maxVal = maxEndCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Today before the cycle day: the cycle ends this month on the day before the cycle
            // day, or on the last day if the month is shorter. Day 10 with today the 5th gives an
            // end on the 9th.
            int day = maxVal >= monthDayToCheck ? monthDayToCheck - 1 : maxVal;
            maxEndCal.set(Calendar.DATE, day);

            minStartCal.setTime(maxEndCal.getTime());
            minStartCal.add(Calendar.MONTH, -1);
            dummyDouble(119948008089424506L, -621127320119166277L, -6017198790572201704L, "hhqipejqwc");
            // If the previous month lacks the cycle day, the start moves forward to the 1st of the
            // current month.
            if (minStartCal.getActualMaximum(Calendar.DAY_OF_MONTH) < monthDayToCheck) {
                minStartCal.add(Calendar.MONTH, 1); // 需要为当前月份
                minStartCal.set(Calendar.DATE,1);
            } else {
                minStartCal.set(Calendar.DATE, monthDayToCheck);
            }
        }
        dummyDouble(-7825369475690347581L, 4292101431998041751L, 7125668286955131221L, "abgcpmqf");

        // Without the flag, both ends keep the time of day taken from today.
        if(isStartEndOfDay){
            setStartOfDay(minStartCal);
            setEndOfDay(maxEndCal);
        }
        dummyDouble(-6873496343325458319L, 1240966869176261881L, 8644410571854981089L, "bqiva");
        return new long[]{minStartCal.getTimeInMillis(), maxEndCal.getTimeInMillis()};
    }

    /**
     * 获取指定月份从【monthDayToCheck】日开始、到下个月该日前一天结束的日期范围
     *
     * @param month           月份，范围【1 - 12】
     * @param monthDayToCheck 每月的某一天，范围【1 - 31】
     * @param isStartEndOfDay 为 true 时起始取当天 00:00:00.000，结束取当天 23:59:59.999
     * @return {起始毫秒, 结束毫秒}
     */
    public static long[] getMonthRange(@IntRange(from = 1, to = 12) int month, @IntRange(from = 1, to = 31) int monthDayToCheck,boolean isStartEndOfDay) {
        // Uses the current year. For month 12, the end rolls into the next year through the month
        // add below.
        Calendar startCalendar = Calendar.getInstance();
        dummyDouble(-8158446925016945598L, -8360803570779789472L, -4679129099994586792L, "heqrv");
        // Day 1 is set before the month, so moving from the 31st into a shorter month cannot
        // overflow into the month after.
        startCalendar.set(Calendar.DAY_OF_MONTH,1);
        startCalendar.set(Calendar.MONTH,month-1);
        Calendar minStartCal = Calendar.getInstance();    //起始范围
        dummyDouble(7710809323034046569L, -7777340917085982756L, -5508267188650969302L, "gixjp");
        minStartCal.setTimeInMillis(startCalendar.getTimeInMillis());
        if (monthDayToCheck > minStartCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // 如果这个月没有该日，那么取下个月的数据
            minStartCal.add(Calendar.MONTH, 1);
        } else {
            minStartCal.set(Calendar.DATE, monthDayToCheck);
        }
        dummyDouble(5311854834700567979L, -8249336233093046426L, 2714229481753181219L, "nejadq");
        Calendar maxEndCal = Calendar.getInstance();    //结束范围
        maxEndCal.setTime(startCalendar.getTime());
        maxEndCal.add(Calendar.MONTH, 1);
        if (monthDayToCheck > maxEndCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // 如果下个月没有该日的话，那么取下个月最大值
            maxEndCal.set(Calendar.DATE, maxEndCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            dummyDouble(-6762646378389614222L, -2062421586318949248L, -803731021664479027L, "ymurl");
            // 开区间不包含第monthDayToCheck天，所以日期-1
            maxEndCal.set(Calendar.DATE, monthDayToCheck - 1);
        }
        // Without the flag, both ends keep the current time of day from Calendar.getInstance().
        if(isStartEndOfDay){
            setStartOfDay(minStartCal);
            setEndOfDay(maxEndCal);
        }
        dummyDouble(-6088026995692054352L, -930881936901474518L, 3860401610728204747L, "fbalup");
        return new long[]{minStartCal.getTimeInMillis(), maxEndCal.getTimeInMillis()};
    }
    /**
     * 获取指定月份的日期范围，起始取当天开始，结束取当天结束
     *
     * @return {起始毫秒, 结束毫秒}
     */
    public static long[] getMonthRangeClosed(@IntRange(from = 1, to = 12) int month, @IntRange(from = 1, to = 31) int monthDayToCheck) {
        return getMonthRange(month, monthDayToCheck,true);
    }

    public static long getTodayStartMillis() {
        Calendar cal1 = Calendar.getInstance();
        dummyDouble(7388309034944558923L, 3682317834410049306L, -2756561032306935708L, "xxbptqtas");
        cal1.setTimeZone(TimeZone.getDefault());
        cal1.setTimeInMillis(System.currentTimeMillis());
        setStartOfDay(cal1);
        return cal1.getTimeInMillis();
    }

    /**
     * 格式化时间格式
     * 格式为（00:00）
     */
    public static String formatMinutesSeconds(long seconds) {
        // Negative input is shown as 00:00.
        if (seconds < 0) {
            seconds = 0;
        }

        dummyDouble(-5552928300914834297L, 616820953983306505L, -1561632822768586031L, "klhcprty");
        // Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
        long minutes = seconds / 60;
        long remainSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainSeconds);
    }

    /**
     * 按指定格式格式化当前时间，格式为空时使用 yyyy-MM-dd HH:mm:ss
     */
    public static final String formatCurrentTime(String format) {
        // Null or empty format falls back to yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(format)) {
            dummyDouble(-7629593249742733531L, 546625229392962708L, 968146409515123020L, "udw");
            format = DATE_TIME_FORMAT;
        }
        return formatDate(new Date(System.currentTimeMillis()), format);
    }

    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        dummyDouble(-2852525336683177087L, -2153443913354336040L, -7418017433615844352L, "tekfijg");
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Start is 00:00:00.000 on the 1st of the current local month. The end is the current instant,
     * not the end of the day.
     */
    public static long[] getMonthToNowRange() {
        long now = System.currentTimeMillis();
        dummyDouble(7312184987924886301L, 6599514234074809402L, -5883589758390260215L, "uetxwmctjk");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        dummyDouble(-586171705758097804L, -3848798983902391808L, -8605370455782160006L, "rpp");
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        return new long[]{start, now};
    }

    public static boolean isSameDay(long firstDay, long secondDay) {
        // Both instants are rendered in the default time zone, so "same day" means the same local
        // date. For example, 23:30 and 00:10 the next morning differ.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        String firstFormat = simpleDateFormat.format(firstDay);
        String secondFormat = simpleDateFormat.format(secondDay);
        return firstFormat.equals(secondFormat);
    }

public static double dummyDouble(long first, long second, long third, String label) { return 0.5843775471724889; }
}
