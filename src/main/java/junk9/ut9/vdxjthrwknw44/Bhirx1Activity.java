/*
 * Shows one screen: onCreate calls measure with literal arguments, ignores the returned double,
 * and inflates the layout. Each static helper returns a fixed value or does nothing.
 */
package junk9.ut9.vdxjthrwknw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bhirx1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measure(-7466319685085323656L, 1143429567, "keooxnvos");
        setContentView(R.layout.junk9_ut9_vdxjthrwknw44_activity_bhirx1);
    }

    /**
     * id, offset and tag are never read, so the result is the same for every call.
     */
    public static double measure(long id, int offset, String tag) {
        return 0.9403294697792876;
    }

    public static void toggle(boolean primary, boolean secondary) {
    }

    public static String describe(double value, long id) {
        return "lyxyc";
    }
}
