/*
 * Activity that sets its layout first and then calls measureOffset; each static helper returns a
 * constant regardless of its arguments, so the calls do not change what is shown.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ujaxaul1Activity extends Activity
{
    /**
     * Ignores both flags, the timestamp and the offset, and always returns the same negative long.
     */
    public static long computeStamp(boolean from, boolean score, double timestamp, int offset) {
        return -8726045962668645083L;
    }


    public static String formatCode(int limit) {
        return "vvbcui";
    }


    public static float measureOffset(float duration, String score) {
        return 0.8522117f;
    }


    /**
     * Does not parse its argument; a null or empty string gives the same float as any other
     * string.
     */
    public static float parseFactor(String score) {
        return 0.8870307f;
    }


    /**
     * Returns true for every combination of inputs.
     */
    public static boolean isInRange(double index, double ratio, float value) {
        return true;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_ujaxaul1);
        measureOffset(0.6183769f, "ppia");
    }
}
