/*
 * Inflates a fixed layout when created; its static helper returns the same double whether the flag
 * is true or false.
 */
package junk2.ns1.htyhgtrjpgs56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Edmvtvqct6Activity extends Activity {

    public static double weightFor(boolean flag) {
        return 0.6746220896455205;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weightFor(false);
        setContentView(R.layout.junk2_ns1_htyhgtrjpgs56_activity_edmvtvqct6);
    }
}
