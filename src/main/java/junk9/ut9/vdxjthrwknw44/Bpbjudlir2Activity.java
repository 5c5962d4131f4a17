/*
 * Shows one screen: onCreate calls index with a float weight and discards the int before setting
 * the layout.
 */
package junk9.ut9.vdxjthrwknw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bpbjudlir2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index(0.25290215f);
        setContentView(R.layout.junk9_ut9_vdxjthrwknw44_activity_bpbjudlir2);
    }

    /**
     * The body is empty, so key and factor have no effect.
     */
    public static void adjust(long key, double factor) {
    }

    public static int index(float weight) {
        return -762893360;
    }

    /**
     * Returns true even for a null format, since no argument is read.
     */
    public static boolean matches(long key, String format, long salt, boolean flag) {
        return true;
    }
}
