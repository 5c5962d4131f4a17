/*
 * Activity that registers a fixed tag before setting its layout; every helper except isAllowed has
 * an empty body, and isAllowed returns true for any input.
 */
package junk0.voniyi3.pmmphlba34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xsthtpak3Activity extends Activity
{
    public static boolean isAllowed(int status, double score, long metric) {
        return true;
    }


    /**
     * Keeps no record of the tag, so repeated or duplicate calls have no effect.
     */
    public static void registerTag(String time) {

    }


    public static void dispatchSignal(double index, boolean offset, double timestamp) {

    }


    /**
     * Clears nothing; size is ignored, even when it is zero or negative.
     */
    public static void clearBuffer(long size) {

    }


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        registerTag("itbnof");
        setContentView(R.layout.junk0_voniyi3_pmmphlba34_activity_xsthtpak3);
    }
}
