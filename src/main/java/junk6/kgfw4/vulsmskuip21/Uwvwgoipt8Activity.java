/*
 * Activity that calls checkThreshold with fixed arguments in onCreate, ignores its boolean result,
 * then sets its layout.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uwvwgoipt8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold(-8414052063947350251l, 0.2949292f, 3408156968837933438l, 0.3756599399372017);
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_uwvwgoipt8);
    }

    /** Always returns 1698591946 */
    public static int countItems() { return 1698591946; }

    /** Always returns false */
    public static boolean checkThreshold(long timestamp, float scale, long seed, double ratio) { return false; }

    /**
     * Returns the same positive int for any two levels, so equal, swapped or NaN inputs cannot be
     * told apart by the result.
     */
    public static int compareValues(double level1, double level2) { return 728140658; }
}
