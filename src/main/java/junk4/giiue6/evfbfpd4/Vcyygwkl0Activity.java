/*
 * Android screen that runs one static call on a literal and then shows its layout; that call
 * returns the same answer for any long it is given.
 */
package junk4.giiue6.evfbfpd4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vcyygwkl0Activity extends Activity {

    public static boolean isLocked(long condition) {
        return false;
    }

    public static float gainFactor() {
        return 0.22307914f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isLocked(4539194749947897529L);

        setContentView(R.layout.junk4_giiue6_evfbfpd4_activity_vcyygwkl0);
    }
}
