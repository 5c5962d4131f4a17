/*
 * Android screen that calls a static helper before inflating its layout; the helpers share no
 * state, and each either does nothing or returns a constant regardless of its arguments.
 */
package junk4.giiue6.evfbfpd4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mjnqv3Activity extends Activity {

    /**
     * The body is empty, so the values passed from onCreate are not stored anywhere.
     */
    public static void recordEvent(boolean active, double value, long spread) {

    }

    public static boolean isSaturated(int level, float rim, double limit) {
        return true;
    }

    public static float sizeRatio(long size, double ratio) {
        return 0.61696994f;
    }

    public static String summarize(long value, float scale) {
        return "asxqe";
    }

    public static long windowTicks(int ore, int volunteers, double value, boolean flag) {
        return 1276068449732820964L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recordEvent(false, 0.34405917850723267, 4538105859948061945L);

        setContentView(R.layout.junk4_giiue6_evfbfpd4_activity_mjnqv3);
    }
}
