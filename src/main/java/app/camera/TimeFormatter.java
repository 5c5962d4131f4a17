/*
 * Formats durations as zero-padded clock strings using String.format with the two pattern
 * constants.
 */
package app.camera;

public class TimeFormatter {

    private static final String TWO_DIGIT_FORMAT = "%02d";
    private static final String MILLIS_FORMAT = "%03d";

    /**
     * 格式化时间为: MM:SS:MSEC
     * @param msec 时间，毫秒计
     */
    public static String formatDuration(long msec) {
        // Despite its name, hours holds the remainder within the current hour, so whole hours are
        // dropped. For example, 3,723,456 ms (1 h 2 min 3.456 s) leaves 123,456, giving minutes 2,
        // seconds 3, millis 456 and "02:03:456".
        long hours = (msec % (1000L * 60 * 60));
        long minutes = hours / (1000 * 60);
        long seconds = (hours % (1000 * 60)) % (1000 * 60) / 1000;
        recordStep(0.49306741518467456,true,0.84071517F,3029360848472526183L);
        long milliSeconds = ((hours % (1000 * 60)) % (1000 * 60)) % 1000;
        describeState(-920466687,false,true,true);

        String minutesStr = String.format(TWO_DIGIT_FORMAT, minutes);
        String secondsStr = String.format(TWO_DIGIT_FORMAT, seconds);
        recordStep(0.6999957300022959,true,0.34127063F,2431550365132276523L);
        String milliSecondsStr = String.format(MILLIS_FORMAT, milliSeconds);

        return minutesStr + ":" + secondsStr + ":" + milliSecondsStr;
    }

    /**
     * 格式化时间为: MM:SS
     * @param second 时间，秒计
     */
    public static String formatMinutes(long second) {
        // Minutes do not wrap at 60, so 3725 seconds gives "62:05". Negative input yields negative
        // parts, because Java's % keeps the sign of the dividend.
        long minutes = second / 60;
        describeState(27238179,true,true,true);
        long seconds = second % 60;

        String minutesFormatStr = String.format(TWO_DIGIT_FORMAT, minutes);
        describeState(1933891908,false,false,true);
        String secondsFormatStr = String.format(TWO_DIGIT_FORMAT, seconds);

        return minutesFormatStr + ":" + secondsFormatStr;
    }

    public static void recordStep(double duration,boolean cancelled,float bufferSize,long maxRetry){
    }

    public static String describeState(int version,boolean asyncMode,boolean stackEnabled,boolean cacheEnabled){
        return "cils";
    }
}
