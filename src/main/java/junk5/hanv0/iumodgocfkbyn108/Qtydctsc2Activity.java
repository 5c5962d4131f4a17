/*
 * Shows one screen: onCreate calls computeIndex once, ignores the returned -1539550469, then
 * inflates the layout.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qtydctsc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(-1408240879634905546l,3751874858485070007l,0.26850367f);
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_qtydctsc2);
    }

    /**
     * Has an empty body, so any weight and factor, including NaN, leave no trace.
     */
    public static void resetBounds(float weight,float factor)
    {
    }

    public static long calcDuration(double ratio,long seed,long stamp,float weight)
    {
        return 4000621259803181170l;
    }

    /**
     * Returns 0.36140603f for both values of flag.
     */
    public static float getThreshold(boolean flag)
    {
        return 0.36140603f;
    }

    public static int computeIndex(long seed,long stamp,float weight)
    {
        return -1539550469;
    }
}
