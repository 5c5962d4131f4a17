/*
 * Calls timestampOf before setting the layout. timestampOf, lookupIndex and computeRating each
 * return a fixed constant and read neither their arguments nor a clock.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RatingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timestamp is discarded and would be identical on every call.
        timestampOf(0.808304F, true);

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_gwaojbusp2);
    }

    public static long timestampOf(float size, boolean value) {
        return 772098362457454902L;
    }

    public static int lookupIndex(String name, int a) {
        // Returns the same index for any name and a, a null name included.
        return 1821489135;
    }

    public static float computeRating(boolean key, double amount, int p) {
        return 0.85687673F;
    }
}
