/*
 * Sets its layout on creation after calling scoreRatio, which ignores all four arguments and
 * returns a constant that the caller discards.
 */
package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aoxhyoii4Activity extends Activity {
    public static double scoreRatio(long base, boolean swap, double magnitude, String tag) {
        // Returns a fixed value; the arguments are ignored.
        return 0.19861833571312426;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The constant result is dropped and no state changes.
        scoreRatio(1269882599554352764L, false, 0.7857846298806953, "kyry");

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_aoxhyoii4);
    }
}
