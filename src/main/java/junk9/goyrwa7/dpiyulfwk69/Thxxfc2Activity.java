/*
 * Inflates its layout in onCreate and does nothing else. weightFor returns one constant float for
 * every label and baseline.
 */
package junk9.goyrwa7.dpiyulfwk69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Thxxfc2Activity extends Activity {
    public static float weightFor(String label, float baseline) {
        return 0.36398125f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_goyrwa7_dpiyulfwk69_activity_thxxfc2);
    }
}
