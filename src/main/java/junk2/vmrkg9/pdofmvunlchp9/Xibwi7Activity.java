/*
 * Android screen that calls getTtl and then shows its layout; getSlot and getRetries each return a
 * fixed int.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xibwi7Activity extends Activity {

    /**
     * Returns one fixed negative long; count and offset are not read.
     */
    public static long getTtl(long count, float offset) {
        return -5923059404763815412L;
    }
    
    public static int getSlot(int idx, double threshold, int items, String id) {
        return -1821453134;
    }
    
    public static int getRetries() {
        return 1363256069;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getTtl(-3150073246211263985L, 0.6831285f);
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_xibwi7);
    }
}
