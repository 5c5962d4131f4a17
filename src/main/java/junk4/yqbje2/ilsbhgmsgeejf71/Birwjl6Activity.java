/*
 * Activity that sets its layout on creation, calling a constant-returning helper first.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Birwjl6Activity extends Activity {

    /**
     * Returns the same long whatever flag is passed.
     */
    public static long computeToken(boolean flag) {
        return 3708378205491878217L;
    }

    /**
     * Ignores all four arguments and returns a fixed float.
     */
    public static float computeRatio(float scale, double offset, long seed, double limit) {
        return 0.46522695F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeToken(false);
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_birwjl6);
    }


}
