/*
 * Inflates a fixed layout when created, after calling a drawing helper with an empty body; the
 * other helpers return constants unaffected by input.
 */
package junk2.rfumo6.tsxoqdsmvgqxg84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hgmqrcr5Activity extends Activity {

    public static String formatRatio(double ratio) {
        return "tbh";
    }

    public static long pickStamp() {
        return -4370674891969453280L;
    }

    /**
     * Gives the same double for any angle, so no wrapping of deg takes place.
     */
    public static double shiftAngle(double deg) {
        return 0.2459072271784658;
    }

    public static void drawShape(double angle, double scale, float width) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawShape(0.5793681968741087, 0.8520448795528657, 0.7007708f);
        setContentView(R.layout.junk2_rfumo6_tsxoqdsmvgqxg84_activity_hgmqrcr5);
    }
}
