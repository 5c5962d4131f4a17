/*
 * Shows a fixed layout as an Android screen, first calling isEnabled, which always answers false
 * and whose answer onCreate ignores.
 */
package junk9.il5.arlbidwag46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fxtdcij0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled(0.8915684f);

        setContentView(R.layout.junk9_il5_arlbidwag46_activity_fxtdcij0);
    }

    public static double getRatio() {
        return 0.12623371337013578;
    }

    /**
     * Gives the same long whatever double, string or long is passed in.
     */
    public static long getOffset(double bluetoothDetectThumbnail, String shapeInputIgnores, long msgLastWires) {        return -7362780135284729840L;
    }

    public static boolean isEnabled(float liquidsInboxSafety) {        return false;
    }

}
