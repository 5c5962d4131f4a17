/*
 * Creates an activity that inflates one layout and holds static helpers that read none of their
 * arguments.
 */
package junk2.ns1.htyhgtrjpgs56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Brholly0Activity extends Activity {

    /**
     * Returns one constant for every input, so a null prefix is harmless here.
     */
    public static float measureRatio(int size, boolean mild, String prefix) {
        return 0.44607252F;
    }

    public static long hashText(String text) {
        return -5613706325941595769L;
    }

    public static void adjustRate(double rate) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_ns1_htyhgtrjpgs56_activity_brholly0);
    }
}
