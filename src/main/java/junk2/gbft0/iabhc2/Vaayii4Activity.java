/*
 * Activity that inflates its layout first and then calls pickIndex, a static method returning a
 * fixed int, so this order has no effect.
 */
package junk2.gbft0.iabhc2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vaayii4Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_gbft0_iabhc2_activity_vaayii4);
        pickIndex();
    }

    public static int pickIndex() {
        return 934031083;
    }
}
