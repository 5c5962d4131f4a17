/*
 * Shows one screen: onCreate calls buildLabel, discarding the fixed string it returns, then
 * inflates the layout.
 */
package junk5.jsy8.uxvghkuq35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Avrjfhve5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(1167557611,0.35702944f,0.86079043f);
        setContentView(R.layout.junk5_jsy8_uxvghkuq35_activity_avrjfhve5);
    }

    /**
     * Gives -156095165 for any ratio, NaN and infinities included.
     */
    public static int computeRank(double ratio)
    {
        return -156095165;
    }

    public static String buildLabel(int count,float weight,float factor)
    {
        return "bgukxpof";
    }
}
