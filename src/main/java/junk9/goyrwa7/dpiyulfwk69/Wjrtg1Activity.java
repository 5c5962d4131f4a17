/*
 * On creation it calls formatLabel, discards the string, and inflates its layout. formatLabel
 * returns the same string for every ratio, and labelWidth returns a fixed long for any style flags
 * and size.
 */
package junk9.goyrwa7.dpiyulfwk69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wjrtg1Activity extends Activity {
    public static long labelWidth(boolean italic, boolean caps, int size) {
        return 1421146796797750487L;
    }

    public static String formatLabel(double ratio) {
        return "tjwfllis";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel(0.4317082985034172);
        setContentView(R.layout.junk9_goyrwa7_dpiyulfwk69_activity_wjrtg1);
    }
}
