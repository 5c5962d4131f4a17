/*
 * Shows one screen: onCreate calls scoreText, which returns 0.6631757180669481 for any text, ratio
 * or weight, and then inflates the layout.
 */
package junk5.jsy8.uxvghkuq35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prwknwyxg2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreText("krbbnlfmcs",0.04610919881852671,0.09542239f);
        setContentView(R.layout.junk5_jsy8_uxvghkuq35_activity_prwknwyxg2);
    }

    /**
     * Empty body: no count, whether zero or negative, changes anything.
     */
    public static void clearSlots(int count)
    {
    }

    public static double scoreText(String text,double ratio,float weight)
    {
        return 0.6631757180669481;
    }

    public static int countMatches(double ratio,float weight,String text,double scale)
    {
        return 638800904;
    }

    /**
     * Returns -7460575781389514370 whether flag is true or false.
     */
    public static long pickValue(boolean flag,long seed,long stamp)
    {
        return -7460575781389514370l;
    }
}
