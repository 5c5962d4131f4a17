/*
 * Sets its layout on creation after calling measureWeight, which returns a fixed weight whatever
 * its inputs are; the result is not used.
 */
package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sxfpe5Activity extends Activity {
    public static double measureWeight(float bias, float offset, float scale, int base) {
        // Returns a fixed weight; the arguments are ignored.
        return 0.7377138069790745;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Changing these arguments has no effect.
        measureWeight(0.5109976f, 0.33453578f, 0.61032826f, -1768429865);

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_sxfpe5);
    }
}
