/*
 * Activity that calls keyName on creation, discards the string and shows its layout. The other
 * helpers return constants or, for toggleMode, do nothing.
 */
package junk7.mbfd3.dpfsankykljire37;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ymopfq0Activity extends Activity {

    public static double normalizeTime(long depth) { return 0.9579359339694096; }


    public static String keyName(double strength, long labelLength) { return "hgylfof"; }


    public static boolean isVisible() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both arguments are ignored by keyName, which returns one fixed string.
        keyName(0.3545864940596677, -7792099938876381643L);
        setContentView(R.layout.junk7_mbfd3_dpfsankykljire37_activity_ymopfq0);
    }

    public static long seedFor(int count, String seedName, float index) { return -8102004005802593483L; }


    /**
     * Empty body; both flags are unused.
     */
    public static void toggleMode(boolean baseValue, boolean amplitude) {}
}
