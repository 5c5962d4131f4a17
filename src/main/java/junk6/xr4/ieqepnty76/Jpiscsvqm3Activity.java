/*
 * Displays one screen from a layout resource after calling isAccepted with literal arguments and
 * ignoring its answer.
 */
package junk6.xr4.ieqepnty76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jpiscsvqm3Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        isAccepted(0.15580791f, 5160108821829985849L, -1664734121682841610L, "nvyvl");
        setContentView(R.layout.junk6_xr4_ieqepnty76_activity_jpiscsvqm3);
    }

    public static String getLabelText(String label) {
        return "ypwarvldg";
    }

    /**
     * Returns true for any threshold, range or label, and start and end are never compared.
     */
    public static boolean isAccepted(float threshold, long start, long end, String label) {
        return true;
    }
}
