/*
 * Activity that calls labelFor with a literal before inflating its layout; the three static
 * helpers return constants and keep no state.
 */
package junk2.gbft0.iabhc2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Slammq2Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelFor("bwx");
        setContentView(R.layout.junk2_gbft0_iabhc2_activity_slammq2);
    }

    /**
     * current is never read, so any input, null included, gets the same string back.
     */
    public static String labelFor(final String current) {
        return "bxwr";
    }
    public static double edgeWeight(final float next) {
        return 0.7804469281009199D;
    }

    public static float defaultAlpha() {
        return 0.31155556F;
    }
}
