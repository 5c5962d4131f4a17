/*
 * Activity that sets its layout and then calls expandId; the four helpers take little or no input
 * and each returns one fixed value.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pohojiv2Activity extends Activity
{
    public static int fixedOffset() {
        return -736516478;
    }


    /**
     * Returns the same long for any size, so the int is not widened or mixed into the result.
     */
    public static long expandId(int size) {
        return 5577097777956032676L;
    }


    /**
     * The boolean parameter selects nothing: true and false give the same int.
     */
    public static int pickSlot(boolean size) {
        return -1023421691;
    }


    /**
     * Returns true for any rate and total.
     */
    public static boolean isReady(float rate, long total) {
        return true;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_pohojiv2);
        expandId(1418025809);
    }
}
