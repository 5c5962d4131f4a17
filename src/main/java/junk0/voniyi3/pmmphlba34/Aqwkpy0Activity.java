/*
 * Activity that only runs the standard setup and sets its layout; matchesPattern returns false for
 * every input and is not called here.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aqwkpy0Activity extends Activity
{
    /**
     * Does no matching: the rate and offset are ignored.
     */
    public static boolean matchesPattern(String rate, int offset) {
        return false;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_aqwkpy0);
    }
}
