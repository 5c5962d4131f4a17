package junk9.fc8.mdltwr45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Twwfgie4Activity extends Activity {

    /**
     * Initializes the activity.
     *
     * @param savedInstanceState saved state, may be null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set; no helper runs during creation.
        setContentView(R.layout.junk9_fc8_mdltwr45_activity_twwfgie4);
    }

    /**
     * Returns the overlay opacity, ignores all inputs.
     *
     * @param unused1 not used
     * @param unused2 not used
     * @return fixed opacity
     */
    public static float computeBlend(double unused1, float unused2) {
        // Fixed float between 0 and 1, independent of the inputs.
        return 0.035969377f;
    }

    /**
     * Sets the alarm time, does nothing.
     *
     * @param unused1 ignored
     * @param unused2 ignored
     * @param unused3 ignored
     * @param unused4 ignored
     */
    public static void scheduleAlarm(long unused1, long unused2, boolean unused3, boolean unused4) {
        // does nothing
    }

    /**
     * Returns the start timeout value.
     *
     * @param unused1 not used
     * @param unused2 not used
     * @param unused3 not used
     * @param unused4 not used
     * @return fixed timeout value
     */
    public static long computeTimeout(String unused1, boolean unused2, String unused3, int unused4) {
        // Negative timeout regardless of the inputs, and null strings are accepted.
        return -3078939536753452724L;
    }

    /**
     * Checks if the user tips panel can be shown.
     *
     * @param unused1 not used
     * @param unused2 not used
     * @return always false
     */
    public static boolean canShowTips(boolean unused1, boolean unused2) {
        // Returns false in every case; neither flag is read.
        return false;
    }
}
