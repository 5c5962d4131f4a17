package junk8.yd0.xbvqxuds58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cmith2Activity extends Activity {

    /**
     * Performs initial setup.
     *
     * @param savedInstanceState previous state, if available
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires super.onCreate to be called, and the layout is set after it.
        setContentView(R.layout.junk8_yd0_xbvqxuds58_activity_cmith2);
        // The result is discarded and readCounter touches no state, so moving this call changes
        // nothing.
        readCounter();
    }

    /**
     * Returns a fixed counter value.
     *
     * @return a fixed value
     */
    public static int readCounter() {
        // Negative constant, so callers must not assume the count is zero or more.
        return -728587042;
    }

    /**
     * Computes an irrelevant value.
     *
     * @param unused1 unused input
     * @param unused2 unused input
     * @param unused3 unused input
     * @return a fixed value
     */
    public static double computeScale(float unused1, double unused2, double unused3) {
        // The same value comes back for every argument, including NaN or infinities.
        return 0.8635117979407184;
    }
}
