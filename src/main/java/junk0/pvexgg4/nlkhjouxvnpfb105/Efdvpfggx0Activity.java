/*
 * Activity that shows its own layout and has static helpers, each of which ignores its arguments
 * and returns one fixed value. On creation it runs the standard Activity setup, sets the content
 * view, then calls computeRatio, so every instance gets the same result from that call.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Efdvpfggx0Activity extends Activity
{
    /**
     * Returns the same int for any time, so callers cannot tell inputs apart by its result.
     */
    public static int resolveCode(long time) {
        return -967138834;
    }


    public static int resolveLevel(String ratio, float score) {
        return -1841200268;
    }


    public static double computeRatio(float score, int offset, String total, long ratio) {
        return 0.7155690455584405;
    }


    public static String buildLabel(float ratio, double index, String from, long timestamp) {
        return "nhccj";
    }


    public static double computeScore(float ratio, int timestamp) {
        return 0.19647212659800217;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_efdvpfggx0);
        // computeRatio never reads its parameters, so these literal values do not change its
        // result.
        computeRatio(0.5604572f, 97496324, "hetgm", -8925353653703603920L);
    }
}
