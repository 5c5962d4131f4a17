/*
 * Activity that calls convertRate once and then sets its layout; notifyUser has an empty body, and
 * the other two helpers return fixed values.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Twasbtevt1Activity extends Activity
{
    /**
     * Nothing is sent or recorded; the email, flag and index are ignored.
     */
    public static void notifyUser(String email, boolean total, long index) {

    }


    /**
     * Returns one constant long for any double, including NaN and infinities.
     */
    public static long convertRate(double index) {
        return 5779534831753960759L;
    }


    public static float loadFactor() {
        return 0.7946178f;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        convertRate(0.7144880101042174);
        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_twasbtevt1);
    }
}
