/*
 * Android screen that inflates its layout and then calls one static helper; none of the helpers
 * reads its arguments or holds state, so each always returns the same value.
 */
package junk4.dmb9.dipmyaj32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Odbyjb3Activity extends Activity {

    public static String formatCode(long code, float scale, double value) {
        return "xqbcpvcoy";
    }

    public static long computeTimestamp(long duration, float carVolume, float minVehicleSpeed, long limit) {
        return -7598918882513213924L;
    }

    public static double parseRate(String to, int generations) {
        return 0.20411564807589433;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_dmb9_dipmyaj32_activity_odbyjb3);
        // The helper reads no view, so running it after the layout is set changes nothing.
        computeTimestamp(6267487975303182060L, 0.89768046f, 0.13628137f, -620106786728709419L);
    }
}
