/*
 * Shows its layout when created; a seedValue call made first returns a constant that is discarded.
 */
package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bxheiayi5Activity extends Activity {
    public static long seedValue(int limit) {
        // Returns a constant seed; the argument is ignored.
        return 496065920615289267L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result is dropped, and seedValue reads no argument and changes no state.
        seedValue(-1168270010);

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_bxheiayi5);
    }
}
