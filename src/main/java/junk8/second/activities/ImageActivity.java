/*
 * Calls the empty showImage hook and then sets the layout. getZoom and pickSlot return constants,
 * and the class keeps no fields.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ImageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showImage does nothing with its arguments, so this call has no visible effect.
        showImage(true, 0.4522801654945836, 0.71933407F, "ndp");

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_onetqvu4);
    }

    public static void showImage(boolean active, double e, float e2, String content) {
    }

    public static float getZoom() {
        return 0.861752F;
    }

    public static int pickSlot(float index, double quantity, int request, long amount) {
        // Returns the same negative int for any index, quantity, request or amount.
        return -853515205;
    }
}
