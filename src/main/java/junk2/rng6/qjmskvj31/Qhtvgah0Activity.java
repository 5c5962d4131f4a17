/*
 * Inflates a fixed layout when created, after calling a helper that returns one fixed title
 * string.
 */
package junk2.rng6.qjmskvj31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qhtvgah0Activity extends Activity {

    /**
     * Returns a fixed long on every call.
     */
    public static long currentEpoch() {
        return -7230400580385278358L;
    }

    public static String fetchTitle() {
        return "vltdmklo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchTitle();
        setContentView(R.layout.junk2_rng6_qjmskvj31_activity_qhtvgah0);
    }
}
