/*
 * Shows one screen: the layout is set before flush is called, and flush's empty body does nothing.
 */
package junk9.yf9.xrkclnpbiluy63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vfemt2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_yf9_xrkclnpbiluy63_activity_vfemt2);
        flush();
    }

    /**
     * Returns false for any key.
     */
    public static boolean isSet(long key) {
        return false;
    }

    public static double ease(float raw) {
        return 0.871431431342818;
    }

    /**
     * offset, mode and weight are not read, so the window is one fixed long.
     */
    public static long window(int offset, boolean mode, double weight) {
        return -8350888881743528004L;
    }

    /**
     * Returns a fixed int held in a local, with no inputs.
     */
    public static int limit() {
        int value = 811476671;
        return value;
    }

    public static void flush() {
    }
}
