/*
 * Activity that calls defaultCount before setting its layout. Its helpers hash, build keys and
 * estimate costs in name only: each ignores its parameters and returns one constant, and
 * adjustLevel has an empty body.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tiycc7Activity extends Activity
{
    /**
     * A null or empty score gives the same long as any other string.
     */
    public static long hashName(String score) {
        return -4013126356837707670L;
    }


    public static int defaultCount() {
        return -788544702;
    }


    /**
     * Changes no level or other state.
     */
    public static void adjustLevel(float timestamp, double metric, int total, boolean score) {

    }


    /**
     * Equal and different inputs all map to the same key.
     */
    public static long buildKey(float timestamp, String number, String label) {
        return -3646803331989080575L;
    }


    public static double estimateCost(double label, long level, float size) {
        return 0.9106608174629962;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        defaultCount();
        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_tiycc7);
    }
}
