/*
 * Activity that calls logPair with fixed text and a number, then sets its layout. Three of its
 * helpers have empty bodies and the other two return constants, so no metric, meter or log state
 * is kept between calls.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vfaaigw5Activity extends Activity
{
    public static void saveMetric(double total, boolean from, long threshold) {

    }


    /**
     * The result does not depend on any of the four arguments.
     */
    public static double computeWeight(long status, int limit, boolean metric, String from) {
        return 0.4563851613026756;
    }


    /**
     * Empty body: nothing is written for the name, value or timestamp.
     */
    public static void logPair(String name, String value, int timestamp) {

    }


    public static void updateMeter(int size, double timestamp) {

    }


    /**
     * Returns the same negative long for any name.
     */
    public static long timestampOf(float name) {
        return -5003822896623510586L;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        logPair("rglvdwxtta", "lgdtwsge", -197392600);
        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_vfaaigw5);
    }
}
