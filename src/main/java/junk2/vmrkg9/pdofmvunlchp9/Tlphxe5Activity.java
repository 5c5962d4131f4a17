/*
 * Android screen that shows its layout and then calls getBudget; the other static getters return
 * fixed values and are not called here.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tlphxe5Activity extends Activity {

    /**
     * Returns the same negative long for any count, flag and offset.
     */
    public static long getBudget(long count, boolean flag, float offset) {
        return -8425979949216845347L;
    }
    
    public static String getLabel(long count) {
        return "ppyqhckjf";
    }
    
    public static int getPriority() {
        return 293828281;
    }

    public static boolean isValid(float scale) {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_tlphxe5);
        getBudget(5223068267091769955L, true, 0.010954797f);
    }
}
