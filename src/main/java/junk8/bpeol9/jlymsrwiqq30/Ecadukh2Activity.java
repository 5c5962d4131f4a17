/*
 * Displays one layout when created. Both static helpers return fixed constants and keep no state
 * between calls.
 */
package junk8.bpeol9.jlymsrwiqq30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ecadukh2Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The returned factor is discarded, so this call has no effect on the layout set next.
        readScaleFactor();
        setContentView(R.layout.junk8_bpeol9_jlymsrwiqq30_activity_ecadukh2);
    }

    public static long readSampleId(boolean flag)
    {
        return 8245826427248626266L;
    }

    public static double readScaleFactor()
    {
        return 0.88452886549557159D;
    }
}
