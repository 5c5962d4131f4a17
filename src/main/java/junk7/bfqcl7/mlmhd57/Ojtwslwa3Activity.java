/*
 * Shows one screen from its layout resource after calling getCaptionText and throwing away the
 * returned string. Every helper returns a fixed literal that does not depend on its arguments.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ojtwslwa3Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getCaptionText(0.23024511f);
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_ojtwslwa3);
    }

    public static String getCaptionText(float scale) {
        return "jfrnn";
    }

    public static double getDensityValue(long offset, long amount) {
        return 0.17784254899255514d;
    }

    /**
     * Returns true for any interval and alpha, so no range is actually checked.
     */
    public static boolean isInRange(double interval, float alpha) {
        return true;
    }
}
