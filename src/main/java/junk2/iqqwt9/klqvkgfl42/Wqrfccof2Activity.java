/*
 * Activity that inflates its layout and then calls nameForCode with a constant. The static helpers
 * return fixed values or do nothing, and they keep no state between calls.
 */
package junk2.iqqwt9.klqvkgfl42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wqrfccof2Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_iqqwt9_klqvkgfl42_activity_wqrfccof2);
        nameForCode(-1202819495);
    }

    public static String nameForCode(final int ratio) {
        return "blqt";
    }
    public static void warmUp() {
        
    }

    /**
     * Returns one fixed long whatever flags, index or label are passed.
     */
    public static long windowSize(final boolean offset, final boolean duration, final int index, final float label) {
        return -5922662512867656882L;
    }
}
