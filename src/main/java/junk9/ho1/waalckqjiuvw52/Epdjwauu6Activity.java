/*
 * Reads sampleRate on creation, discards it, and sets its layout. sampleRate returns one constant
 * double, and pickSample is true for every weight, exact flag, size and stamp.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Epdjwauu6Activity extends Activity {
    public static double sampleRate() {
        return 0.11147187573269957d;
    }

    public static boolean pickSample(double weight, boolean exact, int size, long stamp) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleRate();
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_epdjwauu6);
    }
}
