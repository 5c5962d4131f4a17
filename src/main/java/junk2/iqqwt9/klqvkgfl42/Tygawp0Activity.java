/*
 * Activity that calls frameCount before inflating its layout. Three static methods have empty
 * bodies and two return constants, so none of them changes state or depends on its arguments.
 */
package junk2.iqqwt9.klqvkgfl42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tygawp0Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameCount(1973909364);
        setContentView(R.layout.junk2_iqqwt9_klqvkgfl42_activity_tygawp0);
    }

    public static void logEvent(final int bar, final String warning) {
        
    }

    public static void flushBuffer(final float current, final double value, final boolean bar) {
        
    }

    /**
     * slots is ignored, so the returned long is the same for any int, including the one passed
     * from onCreate.
     */
    public static long frameCount(final int slots) {
        return 9090908522375350054L;
    }

    public static float bias(final String bar) {
        return 0.8221215F;
    }

    public static void clearMarks(final long ratio) {
        
    }
}
