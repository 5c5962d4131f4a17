/*
 * Android screen that calls the empty reset method before inflating its layout; updateState also
 * has an empty body, so neither method touches any state.
 */
package junk9.ija7.hoyqagk24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dokqp6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reset();
        setContentView(R.layout.junk9_ija7_hoyqagk24_activity_dokqp6);
    }

    public static void updateState(long testDate, int averageDate, double lowerThreshold) {
    }

    public static void reset() {
    }
}
