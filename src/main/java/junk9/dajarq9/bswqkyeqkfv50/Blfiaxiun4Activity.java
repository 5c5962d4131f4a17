package junk9.dajarq9.bswqkyeqkfv50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Blfiaxiun4Activity extends Activity {

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState saved state data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; none of the static helpers below run at creation.
        setContentView(R.layout.junk9_dajarq9_bswqkyeqkfv50_activity_blfiaxiun4);
    }

    /**
     * Does nothing.
     */
    public static void prepareData() {
        // no operation
    }

    /**
     * Does nothing.
     *
     * @param unused1 first parameter
     * @param unused2 second parameter
     * @param unused3 third parameter
     * @param unused4 fourth parameter
     */
    public static void logEvent(int unused1, int unused2, String unused3, String unused4) {
        // no operation
    }

    /**
     * Returns a fixed value.
     *
     * @return a fixed double
     */
    public static double readRating() {
        // Fixed value between 0 and 1, not read from any stored state.
        return 0.1352477454610218;
    }

    /**
     * Returns a fixed number, ignoring the input.
     *
     * @param value unused double
     * @return always a fixed number
     */
    public static long toTimestamp(double value) {
        // Any double, NaN included, gives the same positive long.
        return 7051604936659722465L;
    }
}
