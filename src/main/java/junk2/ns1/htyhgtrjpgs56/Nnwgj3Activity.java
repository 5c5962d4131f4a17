/*
 * Inflates a fixed layout after calling a static method with an empty body.
 */
package junk2.ns1.htyhgtrjpgs56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nnwgj3Activity extends Activity {

    /**
     * Reads none of its parameters, so any entry, including null, is accepted.
     */
    public static void applyConfig(String entry, int retries, int delay, long seed) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyConfig("mns", -117543245, 1580068704, 4018067982966951273L);
        setContentView(R.layout.junk2_ns1_htyhgtrjpgs56_activity_nnwgj3);
    }
}
