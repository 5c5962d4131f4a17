/*
 * Calls countPastureCows before inflating its layout and does not keep the count. Each static
 * helper returns a constant and does not read its arguments.
 */
package junk1.cbwkp9.dtffrxoyqheg41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yocsph0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countPastureCows(false);
        setContentView(R.layout.junk1_cbwkp9_dtffrxoyqheg41_activity_yocsph0);


    }

    public static float computePastureGrass(long glinter, String homothery, float unliquible, boolean carolus) {
        return 0.99360496f;
    }

    /**
     * The flag does not change the result: true and false both give the same int.
     */
    public static int countPastureCows(boolean semiperimeter) {
        return 952945525;
    }

    /**
     * Returns a fixed negative long that is not computed from any input.
     */
    public static long getPastureAge() {
        return -7127269414364995486L;
    }




}
