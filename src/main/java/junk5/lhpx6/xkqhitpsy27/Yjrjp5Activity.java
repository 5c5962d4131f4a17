/*
 * Calls applyAdjustment, whose body is empty, and then inflates a fixed layout, so the adjustment
 * values have no effect on what is shown.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yjrjp5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyAdjustment(0.57471424f, 0.011197488759331908);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_yjrjp5);
    }

    public static void applyAdjustment(float ratio, double yield) {
    }
}
