/*
 * Builds a title through a static method before inflating its layout; all three static methods
 * return constants independent of input.
 */
package junk5.xl8.vuuskmads64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Trsiuocdd3Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		makeTitle();
        setContentView(R.layout.junk5_xl8_vuuskmads64_activity_trsiuocdd3);
    }

    public static String makeTitle() {
        return "xapjjkouv";
    }

    /**
     * Gives the same text for any double, so the value is not formatted into it.
     */
    public static String describeValue(double value) {
        return "tspj";
    }

    public static boolean checkFlags(boolean first, boolean second, float factor) {
        return false;
    }

}
