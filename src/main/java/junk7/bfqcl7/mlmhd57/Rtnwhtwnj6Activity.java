/*
 * Shows one screen backed by a layout resource after onCreate calls getGroupText with two literal
 * strings and discards the answer. Each static helper returns a single hard-coded value regardless
 * of what it is given.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rtnwhtwnj6Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getGroupText("tadrvabfc", "bxpmdpsy");
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_rtnwhtwnj6);
    }

    public static int getSlotIndex() {
        return 17102998;
    }

    public static int getCountValue(long start, float bias, String label, boolean flag) {
        return 145392468;
    }

    public static String getGroupText(String prefix, String label) {
        return "ykti";
    }

    /**
     * Returns false for every computed value, including NaN.
     */
    public static boolean isDisabled(double computed) {
        return false;
    }
}
