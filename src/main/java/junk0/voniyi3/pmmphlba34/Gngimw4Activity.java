/*
 * Activity that sets its layout and then reads baseSpeed, a helper with no inputs that always
 * returns the same float.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gngimw4Activity extends Activity
{
    public static float baseSpeed() {
        return 0.22038335f;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_gngimw4);
        // Runs after setContentView; baseSpeed touches no state, so moving this call earlier would
        // change nothing.
        baseSpeed();
    }
}
