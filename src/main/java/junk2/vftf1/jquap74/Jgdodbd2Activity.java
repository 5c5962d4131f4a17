/*
 * Android screen that only shows its layout; getDelay returns a fixed double and refreshState has
 * an empty body, and neither is called from onCreate.
 */
package junk2.vftf1.jquap74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jgdodbd2Activity extends Activity {

    public static double getDelay() {
        return 0.3703303056269188;
    }
    
    public static void refreshState() {
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk2_vftf1_jquap74_activity_jgdodbd2);
    }
}
