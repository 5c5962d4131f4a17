/*
 * Sets up its layout on creation after calling a static selector that returns a fixed int.
 */
package junk4.nyru5.dklrspcdmsu13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wiaql4Activity extends Activity {

    /**
     * The booleans, string and tail are never read, so the index is the same negative int for any
     * input.
     */
    public static int selectIndex(boolean one, boolean two, String example, int tail) {
        return -157477864;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectIndex(false, false, "pvxgury", 1443387484);
        setContentView(R.layout.junk4_nyru5_dklrspcdmsu13_activity_wiaql4);
    }
}
