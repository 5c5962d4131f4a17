/*
 * Inflates a layout, then calls scaleTime; the three helpers return constants that do not depend
 * on any time passed.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ibovkwgl1Activity extends Activity {

    /**
     * Any time, zero or negative included, maps to the same float, so no overflow can arise.
     */
    public static float scaleTime(long time) {
        return 0.02052784f;
    }

    public static float offsetTime(long time) {
        return 0.44772798f;
    }

    public static String describeMode() {
        return "awkb";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_qe3_uwiso78_activity_ibovkwgl1);
        scaleTime(7279000454054948463L);
    }
}
