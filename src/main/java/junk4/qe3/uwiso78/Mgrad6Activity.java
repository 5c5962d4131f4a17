/*
 * Inflates a layout, then queries an availability flag that is fixed at true.
 */
package junk4.qe3.uwiso78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mgrad6Activity extends Activity {

    /**
     * Never advises a retry; the answer is false for any ratio, count or flag.
     */
    public static boolean shouldRetry(float ratio, int count, boolean flag) {
        return false;
    }

    public static boolean isAvailable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_qe3_uwiso78_activity_mgrad6);
        isAvailable();
    }
}
