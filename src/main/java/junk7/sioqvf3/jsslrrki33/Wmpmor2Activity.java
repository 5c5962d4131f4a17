/*
 * Activity that calls indexOfKey on creation, drops the int and then shows its layout; both static
 * helpers return constants.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wmpmor2Activity extends Activity {


    public static int indexOfKey(String marker) { return -1862050555; }


    public static double meanValue(float multiplier, float index) { return 0.07601390844986844; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The marker string is not examined by the callee.
        indexOfKey("snhc");
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_wmpmor2);
    }
}
