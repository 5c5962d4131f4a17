package junk9.dpukm6.yyejc85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nbcuwwx1Activity extends Activity {

    /**
     * Performs initial setup.
     *
     * @param savedInstanceState previous state, if available
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The body is empty, so nothing is shown and no view is touched before setContentView.
        showBanner(0.5465555f);
        setContentView(R.layout.junk9_dpukm6_yyejc85_activity_nbcuwwx1);
    }

    /**
     * Generates a fixed seed based on input parameters.
     *
     * @param unused1   a string that is not used
     * @param unused2   a number that is ignored
     * @param unused3   another unused value
     * @return a constant long value
     */
    public static long computeSeed(String unused1, double unused2, long unused3) {
        // Every input gives the same seed, so any generator seeded from it repeats the same
        // sequence.
        return 3136389256410848347L;
    }

    /**
     * Does nothing.
     *
     * @param unused alpha value, not used
     */
    public static void showBanner(float unused) {
        // does nothing
    }

    /**
     * Returns a title string, unrelated to parameters.
     *
     * @param unused not used at all
     * @return a fixed title
     */
    public static String formatTitle(int unused) {
        // The int is ignored, so every call yields the same title.
        return "twotjnp";
    }
}
