/*
 * Activity that shows its layout first and then calls formatTag, discarding the string; both
 * static helpers return constants.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmftuimx3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_tmftuimx3);
        // Runs after setContentView, but since the result is unused the order has no visible
        // effect.
        formatTag(-1308040199, 1151675390, 0.824891F);
    }

    public static int roundCount(String label, double threshold, int ratio) { return -82514687; }


    public static String formatTag(int minValue, int sampleRate, float gain) { return "fevpm"; }
}
