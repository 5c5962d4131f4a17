/*
 * Calls applyOffsets before inflating its fixed layout. applyOffsets has an empty body, so the
 * screen is the same whichever order these two steps run.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbdlgtgu7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffsets(0.1991171024379027, 0.32537769473055456, 570727627);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_hbdlgtgu7);
    }

    public static void applyOffsets(double x, double y, int direction) {
    }
}
