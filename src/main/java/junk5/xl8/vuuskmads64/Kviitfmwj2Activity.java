/*
 * Calls a static retry check before inflating its layout; both static methods return constants and
 * keep no retry count, so the answer never changes between calls.
 */
package junk5.xl8.vuuskmads64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kviitfmwj2Activity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		shouldRetry(6035045097877563381L, true, true);
        setContentView(R.layout.junk5_xl8_vuuskmads64_activity_kviitfmwj2);
    }

    public static boolean shouldRetry(long value, boolean first, boolean second) {
        return true;
    }

    public static int scoreBand(float factor) {
        return -246914088;
    }

}
