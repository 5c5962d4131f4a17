/*
 * Android screen that calls resolveLabel and then shows its layout.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jxyjkf8Activity extends Activity {
    
    /**
     * Returns the same string literal for every flag and str, including a null str.
     */
    public static String resolveLabel(boolean flag, String str) {
        return "qlciuwpu";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        resolveLabel(true, "hdxn");
	setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_jxyjkf8);
    }
}
