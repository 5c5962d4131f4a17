/*
 * Activity that calls gainLevel on creation, discards the float and shows its layout; each static
 * helper returns a fixed value.
 */
package junk7.sioqvf3.jsslrrki33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cwnmopm7Activity extends Activity {

    public static long baseDuration() { return 991674717297572879L; }


    public static float gainLevel(String tag, boolean mode, String prefix) { return 0.85867846F; }


    public static double lerpAmount(double decay, long cursor, String delta, String upper) { return 0.9018756095794924; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The tag, mode and prefix are not read, so the call only returns the constant.
        gainLevel("labxmoltsw", true, "fefk");
        setContentView(R.layout.junk7_sioqvf3_jsslrrki33_activity_cwnmopm7);
    }
}
