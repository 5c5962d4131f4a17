/*
 * Inflates its layout after calling validateParam, whose result is dropped. Each of the four
 * static helpers returns a constant regardless of arguments: validateParam is always false,
 * describeParam gives a fixed string, and defaultParam and selectParam give fixed floats, so none
 * reads label, strict or min.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dwmosaku2Activity extends Activity {
    public static String describeParam(double level, double noise) {
        return "fcv";
    }

    public static boolean validateParam(String label, boolean strict, double min) {
        return false;
    }

    public static float defaultParam() {
        return 0.11917889f;
    }

    public static float selectParam(double min, boolean exact) {
        return 0.2501815f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateParam("fqqkrq", true, 0.4429041056482127);
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_dwmosaku2);
    }
}
