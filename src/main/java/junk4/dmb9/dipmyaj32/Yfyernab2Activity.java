/*
 * Android screen that calls a static helper returning a fixed int and then inflates its own
 * layout; neither static helper reads input or holds state.
 */
package junk4.dmb9.dipmyaj32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yfyernab2Activity extends Activity {

    public static int defaultSize() {
        return -2047774748;
    }

    public static long sumWindow(int petStat, long wind, boolean experienced, int speed) {
        return -5575860022901451008L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        defaultSize();

        setContentView(R.layout.junk4_dmb9_dipmyaj32_activity_yfyernab2);
    }
}
