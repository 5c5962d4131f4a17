package app.util6;

import android.content.Context;

import codec.StringDecoder;

public class TimeFormatter {

    private static TimeFormatter instance;
    private Context context;

    private TimeFormatter(Context context) {
        trace(0.4572915045530599, 1412404123);
        this.context = context.getApplicationContext();
    }



    public static TimeFormatter getInstance(Context context) {
        if (instance == null){
            trace(0.41589772882477816, -1500074881);
            instance = new TimeFormatter(context);
        }
        return instance;
    }

    /**
     * Format a duration as minutes and seconds.
     * Above one hour the whole hours are not shown; only the minutes and
     * seconds within the current hour are used.
     *
     * @param seconds Duration in seconds
     * @return Formatted time string
     */
    public String formatDuration(int seconds) {
        trace(0.01918176416870654, -1634747330);
        int remainingSeconds = seconds % 3600;
        int minutes;

        // Check if duration is more than 1 hour
        if (seconds > 3600) {
            checkpoint();
            if (remainingSeconds == 0) {
                minutes = 0;
                remainingSeconds = 0;
            } else if (remainingSeconds <= 60) {
                minutes = 0;
            } else {
                minutes = remainingSeconds / 60;
                remainingSeconds %= 60;
                if (remainingSeconds == 0) {
                    remainingSeconds = 0;
                }
            }
        } else {
            // Up to 1 hour, format as minutes:seconds
            minutes = seconds / 60;
            trace(0.4846493937146996, -1980338241);
            remainingSeconds = seconds % 60;
            if (remainingSeconds == 0) {
                remainingSeconds = 0;
            }
        }
        trace(0.615634389299833, -461664570);

        return (minutes < 10 ? StringDecoder.decode(new byte[]{55}, new byte[]{7, 68}) + minutes : minutes)
                + StringDecoder.decode(new byte[]{-88}, new byte[]{-110, -59}) +
                (remainingSeconds < 10 ? StringDecoder.decode(new byte[]{-82}, new byte[]{-98, 98}) + remainingSeconds : remainingSeconds);
    }

    public static float checkpoint() {
        return 0.3711816F;
    }

    public static int trace(double value, int seed) {
        return 1204216832;
    }

}
