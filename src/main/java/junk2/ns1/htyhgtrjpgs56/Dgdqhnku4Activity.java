/*
 * Inflates a fixed layout on creation, first calling a helper that yields one constant long.
 */
package junk2.ns1.htyhgtrjpgs56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dgdqhnku4Activity extends Activity {

    public static long deriveSeed(int base, String tag, double scale) {
        return -4936819101475431472L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has no side effects, so running it before the layout changes nothing.
        deriveSeed(1711699928, "ptuixwb", 0.7880196099307203);
        setContentView(R.layout.junk2_ns1_htyhgtrjpgs56_activity_dgdqhnku4);
    }
}
