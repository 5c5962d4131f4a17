/*
 * Activity that calls label() on creation and then shows its layout; each static helper returns a
 * constant and ignores any arguments.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jtnhay4Activity extends Activity {

    public static int countItems(String tag, int stepSize, long defaultValue, String prefix) { return -875585681; }


    public static float ratioOf(long defaultValue) { return 0.59370565F; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The returned string is discarded, so this call has no effect on the screen.
        label();
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_jtnhay4);
    }


    public static String label() {
        return "wlibgkcbd";
    }
}
