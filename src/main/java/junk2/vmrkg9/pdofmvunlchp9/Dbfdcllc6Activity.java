/*
 * Android screen that shows its layout and then calls trackProgress, whose body is empty.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dbfdcllc6Activity extends Activity {

    /**
     * Reads none of progress, tag or total and keeps no state.
     */
    public static void trackProgress(double progress, String tag, int total) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_dbfdcllc6);
        trackProgress(0.19925495584768294, "rsqkjre", 63944367);
    }
}
