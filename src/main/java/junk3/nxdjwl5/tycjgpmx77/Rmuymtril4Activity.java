/*
 * Activity that, when created, calls a static helper returning a constant, ignores the result, and
 * sets its layout; the other helper has an empty body.
 */
package junk3.nxdjwl5.tycjgpmx77;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rmuymtril4Activity extends Activity{
    public static double scaleFactor(float factor, long value){
        double scale = 0.10425061289968462;
        return scale;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        scaleFactor(0.47898453F, -793244044901384390L);
        setContentView(R.layout.junk3_nxdjwl5_tycjgpmx77_activity_rmuymtril4);
    }
    /**
     * Arguments are accepted but nothing is read or changed.
     */
    public static void applyLayout(int index, long value, double ratio, float factor){
    }
}
