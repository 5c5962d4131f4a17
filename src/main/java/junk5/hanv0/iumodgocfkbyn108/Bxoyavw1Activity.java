/*
 * Shows one screen: onCreate runs the base setup, calls computeCode once without keeping its
 * result, then inflates its layout. Each static helper ignores its arguments and returns a fixed
 * literal, and no state is shared.
 */
package junk5.hanv0.iumodgocfkbyn108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bxoyavw1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Yields 1427339611 here, as it would for any arguments, so this call has no effect on the
        // screen.
        computeCode(0.5648218f,"exl",5752762243640808915l,"wxlymldic");
        setContentView(R.layout.junk5_hanv0_iumodgocfkbyn108_activity_bxoyavw1);
    }

    public static int computeCode(float weight,String text,long seed,String label)
    {
        return 1427339611;
    }

    public static int readCount()
    {
        return -1940749209;
    }

    public static double scaleRatio(double ratio,double scale)
    {
        return 0.14827110727459725;
    }

    public static boolean isEnabled(long seed,double ratio)
    {
        return true;
    }

    public static long sumTotal(double ratio,float weight,double scale)
    {
        return 8912332089710626772l;
    }
}
