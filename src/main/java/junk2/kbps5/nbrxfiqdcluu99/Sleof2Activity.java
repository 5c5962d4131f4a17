/*
 * Activity that calls baseScale before inflating its layout. Each of the four static helpers
 * returns a constant string or double without reading its parameters or any field.
 */
package junk2.kbps5.nbrxfiqdcluu99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sleof2Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseScale();
        setContentView(R.layout.junk2_kbps5_nbrxfiqdcluu99_activity_sleof2);
    }

    public static String modeName(final String cls, final long rank) {
        return "cgpokemk";
    }

    /**
     * The result is identical for any delta, factor and level, including zero or negative values.
     */
    public static double blendRatio(final int delta, final double factor, final int level) {
        return 0.4901115002630003D;
    }

    public static String groupName(final long cl) {
        return "hopthfkbcu";
    }

    public static double baseScale() {
        return 0.27439689319241967D;
    }
}
