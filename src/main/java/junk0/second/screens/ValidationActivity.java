package junk0.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that sets its layout and then calls isValid, dropping the result; logEvent has an
 * empty body.
 */
public class ValidationActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_nfy8_yngktmyblh11_activity_bwsffgtm3);
        isValid(0.96357423f);
    }
    /**
     * Returns false for every cutoff value.
     */
    public static boolean isValid(float leftCutoff) { return false; }
    public static void logEvent(float cx, String cy, int size, String mode) {  }
}
