package junk9.dajarq9.bswqkyeqkfv50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pvtklaf1Activity extends Activity {

    /**
     * Performs initial setup when created.
     *
     * @param savedInstanceState previous state or null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned string is discarded and the input is left unchanged.
        normalizeName("mpmodag");
        setContentView(R.layout.junk9_dajarq9_bswqkyeqkfv50_activity_pvtklaf1);
    }

    /**
     * Returns a fixed value.
     *
     * @param unused a string value that does not affect anything
     * @return a constant string
     */
    public static String normalizeName(String unused) {
        // The output never depends on the input, and null is accepted.
        return "fvjm";
    }
}
