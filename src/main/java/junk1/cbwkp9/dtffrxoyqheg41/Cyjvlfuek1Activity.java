/*
 * Inflates its layout, then calls getBarnSeed and drops the value. Each static helper returns a
 * constant without reading arguments or fields, so it gives the same answer on every call and in
 * any order.
 */
package junk1.cbwkp9.dtffrxoyqheg41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cyjvlfuek1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_cbwkp9_dtffrxoyqheg41_activity_cyjvlfuek1);
        getBarnSeed();


    }

    /**
     * Null string arguments give the same result, since neither string is read.
     */
    public static double computeBarnYield(String rim, double avidin, String carom, long grace) {
        return 0.283641870011477;
    }

    public static int getBarnCapacity() {
        return -166336590;
    }

    /**
     * Fixed negative long; nothing random is drawn.
     */
    public static long getBarnSeed() {
        return -6520786622998554554L;
    }

    public static double sumBarnYield(long winnowed, boolean vincible, long unstepheral, long bondslaveship) {
        return 0.947413323411356;
    }




}
