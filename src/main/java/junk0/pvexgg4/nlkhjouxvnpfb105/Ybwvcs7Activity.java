/*
 * Activity that runs validateInput on fixed values and then sets its layout.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ybwvcs7Activity extends Activity
{
    /**
     * Returns false for every rate and metric; onCreate does not branch on the result, so the
     * layout is set either way.
     */
    public static boolean validateInput(int rate, float metric) {
        return false;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        validateInput(860827656, 0.27462482f);
        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_ybwvcs7);
    }
}
