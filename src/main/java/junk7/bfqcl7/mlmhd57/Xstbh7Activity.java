/*
 * Sets its layout first, then calls getOpacityValue with a fixed score and label and drops the
 * returned float. That float is the same constant for every input.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xstbh7Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_xstbh7);
        getOpacityValue(0.05564099549818757d, "sndlejw");
    }

    public static float getOpacityValue(double score, String label) {
        return 0.2281301f;
    }
}
