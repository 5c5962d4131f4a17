/*
 * Calls bitmaskFor and then sets this Activity's layout; bitmaskFor returns one int for any
 * threshold.
 */
package junk8.wrjex2.ieicdincxkak5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yjjqwci6Activity extends Activity {

    /**
     * NaN, zero or negative thresholds all map to the same mask.
     */
    public static int bitmaskFor ( double threshold ) {return 1268332634;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
bitmaskFor (0.7696640237771379);        setContentView(R.layout.junk8_wrjex2_ieicdincxkak5_activity_yjjqwci6);
    }
}
