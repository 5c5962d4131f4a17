/*
 * Activity that calls baseWeight() on creation, ignores the result and shows its layout; all three
 * static methods return constants.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Opixj5Activity extends Activity {


    /**
     * The amplitude is not read; the same float comes back for any input.
     */
    public static float clampLevel(float amplitude) { return 0.95067877F; }


    public static long timestampSeed() { return -8781231902630804861L; }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        baseWeight();
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_opixj5);
    }

    public static float baseWeight() { return 0.4982872F; }
}
