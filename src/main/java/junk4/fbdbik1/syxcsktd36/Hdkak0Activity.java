/*
 * Android screen that passes a literal to a static helper and then shows its layout; the helper
 * returns one constant for any input, including NaN.
 */
package junk4.fbdbik1.syxcsktd36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hdkak0Activity extends Activity {

    public static long toTicks(double lag) {
        return -7362506196832481240L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toTicks(0.8609733137781022);

        setContentView(R.layout.junk4_fbdbik1_syxcsktd36_activity_hdkak0);
    }
}
