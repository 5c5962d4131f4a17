/*
 * Android screen that only shows its layout; formatValue and getCaption each return a fixed string
 * and are not called from onCreate.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Klclcwkea0Activity extends Activity {

    public static String formatValue(float value) {
	return "btsx";
    }

    public static String getCaption() {
        return "udjeyltv";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_klclcwkea0);
    }
}
