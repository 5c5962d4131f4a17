/*
 * Activity that sets its layout and then asks describeFlag for a label; the helpers either return
 * a fixed string or boolean or have empty bodies.
 */
package junk0.pvexgg4.nlkhjouxvnpfb105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wtgtfjn5Activity extends Activity
{
    public static void prepareState() {

    }


    /**
     * Returns the same string for both true and false.
     */
    public static String describeFlag(boolean status) {
        return "bgiujnui";
    }


    /**
     * Empty body; none of the four options is kept.
     */
    public static void applyOptions(String code, long duration, float timestamp, String email) {

    }


    /**
     * Always false, whatever the offset.
     */
    public static boolean checkThreshold(double offset) {
        return false;
    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_pvexgg4_nlkhjouxvnpfb105_activity_wtgtfjn5);
        describeFlag(true);
    }
}
