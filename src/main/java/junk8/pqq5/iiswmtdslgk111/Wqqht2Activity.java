/*
 * Calls inkLevel, which returns a fixed double whatever its two floats, and then inflates this
 * Activity's layout.
 */
package junk8.pqq5.iiswmtdslgk111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wqqht2Activity extends Activity {

    public static double inkLevel ( float seconds, float score ) {return 0.09787596533854348;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Swapping this call with setContentView would change nothing visible, since inkLevel touches no
// view.
inkLevel (0.3416958f, 0.67274815f);        setContentView(R.layout.junk8_pqq5_iiswmtdslgk111_activity_wqqht2);
    }
}
