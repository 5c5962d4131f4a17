/*
 * Queries isToggled on creation, ignores the answer, and inflates its layout. isToggled is false
 * for every offset, and applyToggle has an empty body, so no toggle state is kept.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ctviojgmt1Activity extends Activity {
    public static void applyToggle(boolean active, int count, double weight) {
    }

    public static boolean isToggled(int offset) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isToggled(207320416);
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_ctviojgmt1);
    }
}
