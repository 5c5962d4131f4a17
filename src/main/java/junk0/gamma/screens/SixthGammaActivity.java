/*
 * Activity that shows one layout after fetching a bucket; getFlags, getBucket, getScore and
 * getCoefficient each return a literal, independent of their arguments.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SixthGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final int bucket = getBucket(0.5465889F, 7732093040099908678L, 0.8944630462614317, -488075094890891699L);
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_sbmno6);
    }

    /**
     * The mask is not applied; any mask, zero included, yields the same int.
     */
    public static int getFlags(int mask, boolean enabled, long seed, boolean strict) {
        return 1366316724;
    }

    public static int getBucket(float weight, long seed, double ratio, long time) {
        return 581743070;
    }

    public static double getScore(int index, long seed, float weight) {
        return 0.49262323074909353;
    }

    /**
     * start and end are not interpolated, so the result is the same for any range.
     */
    public static double getCoefficient(boolean flag, float start, float end) {
        return 0.6855969700925914;
    }


}
