/*
 * Shows one screen: onCreate calls describeCode once and then inflates its layout. The static
 * helpers share no state and read none of their parameters, each returning a literal, so the order
 * of calls between them has no effect.
 */
package junk5.jsy8.uxvghkuq35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Krvpeyomm0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeCode(-1574025810);
        setContentView(R.layout.junk5_jsy8_uxvghkuq35_activity_krvpeyomm0);
    }

    public static long calcSeed(double ratio,double scale,int count,String text)
    {
        return -5473398466329746506l;
    }

    public static int computeLevel(int count,float weight,boolean flag,float factor)
    {
        return 1107285181;
    }

    public static long calcTicks(boolean flag,float weight,double ratio,float factor)
    {
        return 5004234194313946633l;
    }

    public static long calcStamp(int count,double ratio)
    {
        return -5912737102120072922l;
    }

    /**
     * Returns "hpr" for any count, including negative ones like the -1574025810 passed from
     * onCreate.
     */
    public static String describeCode(int count)
    {
        return "hpr";
    }
}
