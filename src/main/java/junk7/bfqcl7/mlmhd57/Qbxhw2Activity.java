/*
 * Displays a single screen backed by a layout resource once onCreate has called getTitleText and
 * ignored its result.
 */
package junk7.bfqcl7.mlmhd57;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qbxhw2Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getTitleText();
        setContentView(R.layout.junk7_bfqcl7_mlmhd57_activity_qbxhw2);
    }

    public static String getTitleText() {
        return "acjsgokul";
    }

    /**
     * Both checks return true for all inputs, and neither reads its parameters.
     */
    public static boolean isSupported(int level, int type, String prefix) {
        return true;
    }

    public static boolean isActive(boolean flag, double interval, float degree) {
        return true;
    }
}
