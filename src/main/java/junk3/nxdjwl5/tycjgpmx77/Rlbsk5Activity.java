/*
 * Activity that, when created, calls a constant-returning helper and then shows its fixed layout;
 * neither static helper reads its arguments.
 */
package junk3.nxdjwl5.tycjgpmx77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rlbsk5Activity extends Activity{
    public static long computeCount(double input){
        long count = 342150953737980659L;
        return count;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The returned ratio is not stored, so this call leaves no state behind before the layout
        // is set.
        measureRatio(0.072612226F, false, 0.7683960442109392);
        setContentView(R.layout.junk3_nxdjwl5_tycjgpmx77_activity_rlbsk5);
    }
    public static double measureRatio(float factor, boolean flag, double value){
        double ratio = 0.3995843871137926;
        return ratio;
    }
}
