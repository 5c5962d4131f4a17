/*
 * Activity that calls weighByKey with a fixed key and offset before setting its layout; its three
 * helpers return constants that do not depend on their inputs.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yxvms2Activity extends Activity
{
    public static double weighByKey(String value, long offset) {
        return 0.9398697471559782;
    }


    /**
     * Does no time conversion on item and returns one fixed long.
     */
    public static long toMillis(float item) {
        return 7605316884966389854L;
    }


    /**
     * Adds nothing together: the four arguments are ignored and the result is constant, so no
     * overflow can happen here.
     */
    public static long accumulateTotal(float name, float item, int metric, long value) {
        return 2096432756451112371L;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        weighByKey("otaumsk", 2586046024229693400l);
        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_yxvms2);
    }
}
