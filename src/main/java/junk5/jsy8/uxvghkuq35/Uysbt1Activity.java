/*
 * Shows one screen: after inflating the layout, onCreate calls labelFor, whose string is not kept.
 * The helpers read no arguments and return fixed values.
 */
package junk5.jsy8.uxvghkuq35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uysbt1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_jsy8_uxvghkuq35_activity_uysbt1);
        labelFor(0.06340164f,0.9791553194975472);
    }

    public static String makeSummary(double ratio)
    {
        return "bopkfu";
    }

    public static double weighTotal(int count,String text,long seed,long stamp)
    {
        return 0.006817332733070058;
    }

    public static String labelFor(float weight,double ratio)
    {
        return "wmeqrpo";
    }

    /**
     * Always false, while isVisible just below always returns true; neither depends on any state.
     */
    public static boolean isLocked()
    {
        return false;
    }

    public static boolean isVisible()
    {
        return true;
    }
}
