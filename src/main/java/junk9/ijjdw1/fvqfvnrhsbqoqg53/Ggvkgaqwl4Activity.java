/*
 * Android screen whose onCreate runs the empty prepare step and then inflates its layout;
 * computeRatioValue is not called here and returns a constant.
 */
package junk9.ijjdw1.fvqfvnrhsbqoqg53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ggvkgaqwl4Activity extends Activity {

    public static void prepare() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        setContentView(R.layout.junk9_ijjdw1_fvqfvnrhsbqoqg53_activity_ggvkgaqwl4);
    }

    /**
     * The result does not depend on total or task, so a zero total gives the same
     * 0.8314345253422967.
     */
    public static double computeRatioValue(long total, int task) {
        double mTotal = 0.8314345253422967;
        return mTotal;
    }
}
