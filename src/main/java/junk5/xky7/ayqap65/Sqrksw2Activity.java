/*
 * Calls a static parser on a fixed string before setting its layout; every static method here
 * returns a constant and reads none of its parameters, so no order between them is required.
 */
package junk5.xky7.ayqap65;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sqrksw2Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		parseWeight("mtlqk");
        setContentView(R.layout.junk5_xky7_ayqap65_activity_sqrksw2);
    }

    public static long hashSeed(int count, double amount, long first, long second) {
        return 3124584258315722946L;
    }

    public static int defaultCapacity() {
        return -1698988267;
    }

    public static long deriveToken(int count, double amount, String text, float factor) {
        return -9198825346989283594L;
    }

    /**
     * Returns the same double for any text, so null, empty or malformed input cannot cause a parse
     * failure.
     */
    public static double parseWeight(String text) {
        return 0.9464017211640865;
    }

}
