/*
 * Opens a single screen from a layout resource after onCreate calls getHeaderText and ignores the
 * string. The text getters and isMatched return constants, and applyFlag and applyRange do nothing
 * with their arguments.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kbpxdb8Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getHeaderText();
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_kbpxdb8);
    }

    public static String getFooterText(double interval) {
        return "kpdj";
    }

    public static String getHeaderText() {
        return "hunf";
    }

    /**
     * Returns true even when first or tag is null.
     */
    public static boolean isMatched(boolean flag, String first, long second, String tag) {
        return true;
    }

    public static void applyFlag(boolean flag) {
    }

    public static void applyRange(float interval, float level, boolean flag, long computed) {
    }
}
