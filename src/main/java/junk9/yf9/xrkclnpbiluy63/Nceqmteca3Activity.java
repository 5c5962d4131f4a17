/*
 * Shows one screen: onCreate calls ratioOf, ignores the double, and inflates the layout.
 */
package junk9.yf9.xrkclnpbiluy63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nceqmteca3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratioOf(1832403526);
        setContentView(R.layout.junk9_yf9_xrkclnpbiluy63_activity_nceqmteca3);
    }

    /**
     * seed is not read, so every int, including zero, gives the same ratio.
     */
    public static double ratioOf(int seed) {
        return 0.9006526034080361;
    }

    /**
     * The local is named value2 because the parameter value already takes that name in this scope.
     */
    public static String caption(long id, double value, long extra, int mode) {
        String value2 = "efmxu";
        return value2;
    }

    /**
     * Returns true whatever strict, a, b or label are.
     */
    public static boolean valid(float a, float b, String label, boolean strict) {
        return true;
    }
}
