/*
 * Activity that calls a bucket helper with a literal float, then sets its layout.
 */
package junk4.ys4.nsumqe19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eyufhi1Activity extends Activity {

    /**
     * The value is ignored; every float maps to the same bucket.
     */
    public static int getBucket(float value) {
        return 1814987191;
    }

    /**
     * Always true regardless of flag, ratio or limit.
     */
    public static boolean isAllowed(boolean flag, double ratio, float limit) {
        return true;
    }

    public static void adjustLimit(float value) {
    }

    public static int getOffset(float value) {
        return 835246142;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBucket(0.14320046F);
        setContentView(R.layout.junk4_ys4_nsumqe19_activity_eyufhi1);
    }


}
