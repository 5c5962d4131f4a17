/*
 * Activity that runs initDefaults before setting its layout; the static helpers here either do
 * nothing or return a fixed value that does not depend on their arguments.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mvwkimhs4Activity extends Activity
{
    public static float readWeight(long total) {
        return 0.07288462f;
    }


    public static void logEvent(int size, long index, String total) {

    }


    /**
     * Has an empty body, so calling it before setContentView changes no state.
     */
    public static void initDefaults() {

    }


    /**
     * Returns true for every index, including negative ones.
     */
    public static boolean isEnabled(long index) {
        return true;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initDefaults();
        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_mvwkimhs4);
    }
}
