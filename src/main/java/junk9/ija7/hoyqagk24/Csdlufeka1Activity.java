/*
 * Android screen that calls isActive, which always answers true, before inflating its layout;
 * computeToken returns a fixed long and onCreate does not call it.
 */
package junk9.ija7.hoyqagk24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Csdlufeka1Activity extends Activity {

    public static boolean isActive() {
        boolean hasAvailable = true;
        return hasAvailable;
    }

    /**
     * None of the four parameters is read, so a null iconsArray has no effect on the result.
     */
    public static long computeToken(float carList, String iconsArray, double urlList, boolean iconLink) {
        long availableImageId = -5576164769701164939L;
        return availableImageId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk9_ija7_hoyqagk24_activity_csdlufeka1);
    }
}
