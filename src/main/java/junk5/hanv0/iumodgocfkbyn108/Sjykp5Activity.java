/*
 * Shows one screen whose onCreate calls matchesEntry before inflating the layout; all four static
 * helpers ignore their inputs.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sjykp5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchesEntry("nojhag",-853335494,9163210348656488792l);
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_sjykp5);
    }

    /**
     * Always answers false, so no text, count or seed ever counts as a match; the call with
     * "nojhag" gets false too.
     */
    public static boolean matchesEntry(String text,int count,long seed)
    {
        return false;
    }

    public static boolean isValid(float weight,double ratio)
    {
        return true;
    }

    public static float calcWeight(double ratio,String text,int count)
    {
        return 0.39403397f;
    }

    public static void flushBuffer()
    {
    }
}
