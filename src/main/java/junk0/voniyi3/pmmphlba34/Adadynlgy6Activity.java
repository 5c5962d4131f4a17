/*
 * Activity that calls blendPair on two fixed longs and then sets its layout; every helper returns
 * a constant regardless of its arguments.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Adadynlgy6Activity extends Activity
{
    /**
     * Gives the same float for a null, empty or any other string.
     */
    public static float scoreName(String rate) {
        return 0.8315559f;
    }


    public static double ratioForIndex(int label) {
        return 0.0730750723034117;
    }


    /**
     * Neither duration nor name enters the result, so the order of the two arguments does not
     * matter.
     */
    public static float blendPair(long duration, long name) {
        return 0.6112387f;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        blendPair(-1439735913878741757l, -8740196223724404202l);
        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_adadynlgy6);
    }
}
