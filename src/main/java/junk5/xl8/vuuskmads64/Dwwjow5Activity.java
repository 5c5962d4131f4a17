/*
 * Inflates its layout, then calls a static label builder; the five static methods each return a
 * fixed value, ignoring their parameters, and share no state.
 */
package junk5.xl8.vuuskmads64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dwwjow5Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_xl8_vuuskmads64_activity_dwwjow5);
		
		buildLabel("hwaeieuk", 6277489471131592430L, "apamjhtefo", 0.20067215427486262);
    }

    /**
     * Returns the same string for any inputs; none of the arguments are combined into it.
     */
    public static String buildLabel(String first, long value, String second, double amount) {
        return "ceqcxinnlv";
    }

    public static float weighTerm(String text, long value) {
        return 0.4966333f;
    }

    public static int roundCount(long value) {
        return -1099847782;
    }

    /**
     * True for any factor, including NaN and zero.
     */
    public static boolean isSaturated(float factor) {
        return true;
    }

    public static boolean testSignature(String first, float factor, boolean flag, String second) {
        return false;
    }

}
