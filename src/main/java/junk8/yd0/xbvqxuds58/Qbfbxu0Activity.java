package junk8.yd0.xbvqxuds58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qbfbxu0Activity extends Activity {

    /**
     * Method called when the activity is created.
     *
     * @param savedInstanceState saved state data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The body is empty, so calling it before setContentView changes nothing.
        resetState();
        setContentView(R.layout.junk8_yd0_xbvqxuds58_activity_qbfbxu0);
    }

    /**
     * Does nothing.
     */
    public static void resetState() {
    }
}
