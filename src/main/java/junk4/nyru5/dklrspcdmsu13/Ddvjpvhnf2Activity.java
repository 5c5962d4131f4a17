/*
 * Calls a static helper, keeps none of its fixed long result, then inflates a layout.
 */
package junk4.nyru5.dklrspcdmsu13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ddvjpvhnf2Activity extends Activity {

    public static long computeOffset(float scale, int level) {
        return -3547549037444325541L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because the Activity framework throws if a subclass skips
        // it.
        super.onCreate(savedInstanceState);
        computeOffset(0.055193663f, -1932796900);
        setContentView(R.layout.junk4_nyru5_dklrspcdmsu13_activity_ddvjpvhnf2);
    }
}
