/*
 * Sets this Activity's content view and then calls exposureFor, which returns a constant double
 * for any timestamp and segment count.
 */
package junk8.pqq5.iiswmtdslgk111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Njtwyrbg3Activity extends Activity {

    public static double exposureFor ( long timestamp, int segments ) {return 0.451816735728529;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call comes after setContentView, and its result does not affect the layout.
        setContentView(R.layout.junk8_pqq5_iiswmtdslgk111_activity_njtwyrbg3);exposureFor (420932747662012273L, -1808702602);
    }
}
