/*
 * Displays a single screen from its layout resource after calling isRequired with fixed arguments
 * and ignoring the result. Each helper returns a fixed literal, whatever label, prefix or flag it
 * receives.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tpxewyb0Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        isRequired("tyfkaobx", -1582374857513795038L, false);
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_tpxewyb0);
    }

    public static String getLocaleText(String prefix, int type, String suffix) {
        return "gcdfts";
    }

    /**
     * Returns false for any score.
     */
    public static boolean isExpired(float score) {
        return false;
    }

    public static String getHintText(boolean flag, String label, String prefix) {
        return "fitjvdeve";
    }

    public static boolean isRequired(String label, long interval, boolean flag) {
        return false;
    }
}
