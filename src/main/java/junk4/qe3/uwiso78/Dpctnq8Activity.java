/*
 * Inflates a layout in onCreate; the static helpers declared here are not called there and return
 * constants.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dpctnq8Activity extends Activity {

    /**
     * Any string, null or malformed included, gives the same negative long, as nothing is parsed.
     */
    public static long parseVersion(String v) {
        return -9069841911662357164L;
    }

    public static int countItems() {
        return -339124655;
    }

    public static float normalizeLevel(float level) {
        return 0.09244263f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_qe3_uwiso78_activity_dpctnq8);
    }
}
