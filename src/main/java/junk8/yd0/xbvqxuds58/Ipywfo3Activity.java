package junk8.yd0.xbvqxuds58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ipywfo3Activity extends Activity {

    /**
     * Initializes the activity.
     *
     * @param savedInstanceState saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The body is empty, so this call before setContentView affects neither the layout nor any
        // field.
        applyOpacity(0.2696067067125316);
        setContentView(R.layout.junk8_yd0_xbvqxuds58_activity_ipywfo3);
    }

    /**
     * Checks if there is an active session.
     *
     * @return always false
     */
    public static boolean hasSession() {
        // Constant result; no session state is read.
        return false;
    }

    /**
     * Computes a constant long value.
     *
     * @param unused1 unused float
     * @param unused2 unused long
     * @param unused3 unused float
     * @param unused4 unused string
     * @return always the same long value
     */
    public static long computeChecksum(float unused1, long unused2, float unused3, String unused4) {
        // Every argument is ignored, including a null string, so null never throws here.
        return -633350041833685771L;
    }

    /**
     * Applies a transparency factor.
     *
     * @param unused ignored parameter
     */
    public static void applyOpacity(double unused) {
        // does nothing
    }
}
