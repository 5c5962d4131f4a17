/*
 * Activity that runs an eligibility check with literal arguments, including a negative count and
 * limit, then sets its layout.
 */
package junk5.fyqk3.dftmitikwwlieq110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jkreop2Activity extends Activity {

    /**
     * The name is not hashed; any seed and name give one fixed long.
     */
    public static long hashName(long seed, String name) {
        return -1818932067094760446L;
    }

    public static double weighValue(long first, boolean firstFlag, long second, boolean secondFlag) {
        return 0.9332367140660617;
    }

    /**
     * False for any inputs.
     */
    public static boolean isEligible(long seed, int count, float ratio, int limit) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEligible(2216067572071839862L, -1750727649, 0.23446977F, -1430201426);
        setContentView(R.layout.junk5_fyqk3_dftmitikwwlieq110_activity_jkreop2);
    }


}
