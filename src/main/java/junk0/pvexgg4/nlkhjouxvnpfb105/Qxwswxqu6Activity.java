/*
 * Activity that calls selectCount once before setting its layout. Its five static helpers take
 * various numeric and text parameters, but none of them reads its parameters: each returns a fixed
 * value or, for recordSample, does nothing.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qxwswxqu6Activity extends Activity
{
    public static double adjustValue(double ratio) {
        return 0.8705872049465493;
    }


    /**
     * Gives the same int for any q, count and metric, even NaN or negative inputs.
     */
    public static int selectCount(double q, float count, int metric) {
        return 32415612;
    }


    public static String fetchTitle() {
        return "tiq";
    }


    /**
     * Empty body: the sample values are not stored anywhere.
     */
    public static void recordSample(long score, double item, double timestamp, float size) {

    }


    public static double defaultScale() {
        return 0.2980397370147131;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        selectCount(0.6956942083418337, 0.6428997f, 1807703912);
        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_qxwswxqu6);
    }
}
