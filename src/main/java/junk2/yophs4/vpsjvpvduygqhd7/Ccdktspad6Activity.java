package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Shows one fixed layout; labelText and textCode are never called from this activity.
 */
public class Ccdktspad6Activity extends Activity {
    public static String labelText() {
        // Returns a fixed label.
        return "brm";
    }

    public static double ratioValue(int mod, boolean alt, int divisor, float cap) {
        // Returns a fixed value; the arguments are ignored.
        return 0.28920005183924713;
    }

    public static String textCode(long index, long offset, float weight) {
        // Returns a fixed code; the arguments are ignored.
        return "fictpvg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result is discarded and ratioValue ignores its arguments, so these literal values
        // change nothing.
        ratioValue(1826836532, false, 556776436, 0.84409964f);

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_ccdktspad6);
    }
}
