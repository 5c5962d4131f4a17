/*
 * Inflates its layout, then calls countNestEggs and drops the result. Each static helper here
 * ignores its arguments and returns a constant, and none reads or changes shared state, so the
 * order of calls does not matter.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lkxtm4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_lkxtm4);
        countNestEggs("bmeb", true, 0.34115624f);


    }

    public static double scaleNestWeight(double mass) {
        return 0.0539828763414576;
    }

    public static float measureNestHeat(float warmth, long stamp, int friskiness, double softness) {
        return 0.20873898f;
    }

    public static boolean isNestEmpty() {
        return false;
    }

    /**
     * Returns one fixed int whatever the name, flag or depth. A null nestName gives the same
     * result, because the argument is never read.
     */
    public static int countNestEggs(String nestName, boolean warm, float depth) {
        return 1863652038;
    }

    public static double sumNestDrift(long start, double a, double b) {
        return 0.9593287869537732;
    }




}
