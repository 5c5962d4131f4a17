/*
 * Presents one screen from its layout resource after calling computeOffset with literal arguments
 * and dropping the float it returns. None of the four static helpers reads its parameters: three
 * return fixed floats and handleEvent does nothing.
 */
package junk6.seux6.qrgpmynjffdf104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ihjwn1Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        computeOffset(-9182480953738436627L, -581258222690675927L, false, 0.5374789f);
        setContentView(R.layout.junk6_seux6_qrgpmynjffdf104_activity_ihjwn1);
    }

    public static float computeOffset(long period, long delay, boolean enabled, float defaultValue) {
        return 0.25126553f;
    }

    public static float getMarginValue(double rate, String label, boolean flag, double offset) {
        return 0.77483946f;
    }

    public static float getGainValue(String label, long stamp) {
        return 0.74569285f;
    }

    /**
     * The body is empty, so calling it changes no state.
     */
    public static void handleEvent(String tag, boolean enabled, String label) {
    }
}
