/*
 * Calls computeOffsetIndex with a literal title and width, then inflates a fixed layout. The three
 * static helpers share no state, and each returns a single constant that depends on none of its
 * arguments.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uincskm8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffsetIndex("cxhlbborbe", 1090907704);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_uincskm8);
    }

    public static double computeRate(float angle, boolean enabled, boolean use, double limit) {
        return 0.9978690550271525;
    }

    public static int computeOffsetIndex(String title, int width) {
        return -134831066;
    }

    public static int computeTotal() {
        return -1249421089;
    }
}
