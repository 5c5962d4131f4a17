/*
 * Calls a static formatter before setting its layout; the five static methods return constants and
 * read none of their arguments, so they share no state.
 */
package junk5.xl8.vuuskmads64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qkdpvbxdd0Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		formatRecord(0.34093475f, "ihfir", "ekfojrsto");
        setContentView(R.layout.junk5_xl8_vuuskmads64_activity_qkdpvbxdd0);
    }

    public static boolean isEligible(float first, long value, double amount, float second) {
        return true;
    }

    public static float measureDelta(String text) {
        return 0.0051626563f;
    }

    /**
     * The non-short-circuit OR of false and true is always true, whatever value is passed.
     */
    public static boolean isExpired(long value) {
        return false | true;
    }

    /**
     * Returns one fixed string; neither input string appears in it.
     */
    public static String formatRecord(float factor, String first, String second) {
        return "csjm";
    }

    public static int pickVariant() {
        return 1272406887;
    }

}
