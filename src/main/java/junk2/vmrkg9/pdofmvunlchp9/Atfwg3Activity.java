/*
 * Android screen that calls getTimeout with false and then shows its layout.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Atfwg3Activity extends Activity {
    
    /**
     * Returns the same negative long whether flag is true or false.
     */
    public static long getTimeout(boolean flag) {
        return -7800613587461096322L;
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getTimeout(false);
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_atfwg3);
    }

}
