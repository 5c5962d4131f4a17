/*
 * Activity that sets its layout first and then calls tagRecord, discarding the returned string;
 * weighValue returns a fixed double.
 */
package junk6.lqhjkc7.bfwslmfkxod55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bikcjb4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_lqhjkc7_bfwslmfkxod55_activity_bikcjb4);
        tagRecord(8235380343802525218l);
    }

    /**
     * The id is not read, so every id maps to one label.
     */
    public static String tagRecord(long id) { return "edhutpolm"; }

    public static double weighValue(float baseline, double factor, boolean flag) { return 0.26051696749195685; }
}
