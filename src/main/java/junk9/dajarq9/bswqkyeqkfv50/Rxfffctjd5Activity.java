package junk9.dajarq9.bswqkyeqkfv50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rxfffctjd5Activity extends Activity {

    /**
     * Starts the activity and prepares the UI.
     *
     * @param savedInstanceState saved state, may be {@code null}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is stored, and the key passed here is not kept anywhere.
        saveKey("mnsv");
        setContentView(R.layout.junk9_dajarq9_bswqkyeqkfv50_activity_rxfffctjd5);
    }

    /**
     * Does nothing with the given key.
     *
     * @param unused ignored value
     */
    public static void saveKey(String unused) {
        // does nothing
    }

    /**
     * Returns a fixed value.
     *
     * @param unused1 ignored double
     * @param unused2 ignored boolean
     * @return a constant long value
     */
    public static long computeExpiry(double unused1, boolean unused2) {
        // Negative long regardless of the inputs, even NaN.
        return -9087788665876120554L;
    }
}
