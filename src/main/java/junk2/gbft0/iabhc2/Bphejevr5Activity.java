/*
 * Activity that calls a static method returning a fixed long, then shows its layout; it has no
 * fields or shared state.
 */
package junk2.gbft0.iabhc2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bphejevr5Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seedValue();
        setContentView(R.layout.junk2_gbft0_iabhc2_activity_bphejevr5);
    }

    /**
     * Takes no input and returns the same long on every call.
     */
    public static long seedValue() {
        return -1596195013680282187L;
    }

}
