package junk9.fc8.mdltwr45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmmedgx2Activity extends Activity {

    /**
     * Called when the activity is starting up.
     *
     * @param savedInstanceState previous state if any
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned string is discarded, and the negative argument is ignored.
        formatTime(-70076240);
        setContentView(R.layout.junk9_fc8_mdltwr45_activity_tmmedgx2);
    }

    /**
     * Returns a fixed string.
     *
     * @param unused not used
     * @return a fixed string
     */
    public static String formatTime(int unused) {
        // Every int gives the same string, so the result does not reflect the given time.
        return "ssgxhdjew";
    }

    /**
     * Returns a fixed bitrate.
     *
     * @param unused1 parameter that is not used
     * @param unused2 another unused parameter
     * @return bitrate value
     */
    public static long computeBitrate(long unused1, int unused2) {
        // Fixed positive long, independent of both inputs.
        return 1255684757923859099L;
    }

    /**
     * Returns a fixed speed ratio.
     *
     * @param unused1 first unused value
     * @param unused2 second unused value
     * @param unused3 third unused value
     * @param unused4 fourth unused value
     * @return speed ratio
     */
    public static float computeSpeedRatio(long unused1, long unused2, long unused3, String unused4) {
        // A null string and any longs give the same ratio.
        return 0.024867713f;
    }

    /**
     * Returns a fixed volume factor.
     *
     * @param unused1 unused value
     * @param unused2 unused flag
     * @return volume value between 0 and 1
     */
    public static double computeVolume(double unused1, boolean unused2) {
        // Constant value, and it lies between 0 and 1 as the return tag states.
        return 0.40689847697668835;
    }

    /**
     * Returns a fake stream key, not meant to work.
     *
     * @param unused1  ignored value that has no effect
     * @param unused2  ignored value that has no effect
     * @return always the same string
     */
    public static String buildStreamKey(long unused1, long unused2) {
        // Every pair of longs maps to the same key, so keys built here never differ.
        return "qbdlhjfcgf";
    }
}
