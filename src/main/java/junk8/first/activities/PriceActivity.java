/*
 * Sets one layout on creation after calling priceTotal, which ignores both arguments and returns
 * the same negative int each time.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PriceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, so this call has no effect.
        priceTotal(false, "rldt");

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_ocpjiaq6);
    }

    public static int priceTotal(boolean active, String g) {
        return -1819468351;
    }
}
