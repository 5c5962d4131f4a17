package junk9.fc8.mdltwr45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qagwrftwb1Activity extends Activity {

    /**
     * Initializes the activity.
     *
     * @param savedInstanceState saved state, may be null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, and no camera or flash state is queried.
        isFlashOn();
        setContentView(R.layout.junk9_fc8_mdltwr45_activity_qagwrftwb1);
    }

    /**
     * Returns a fixed exposure value.
     *
     * @param unused parameter that does not affect result
     * @return a fixed exposure
     */
    public static float readExposure(String unused) {
        // A null argument is accepted, since it is never read.
        return 0.96555823f;
    }

    /**
     * Reports the flash state.
     *
     * @return always false
     */
    public static boolean isFlashOn() {
        // Constant false; no hardware is checked.
        return false;
    }
}
