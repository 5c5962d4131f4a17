package junk0.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls displayTitle, ignoring its fixed string result, and then sets its
 * layout; each helper returns a constant.
 */
public class DisplayTitleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayTitle();
        setContentView(R.layout.junk0_nfy8_yngktmyblh11_activity_esjqgmwk4);
    }
    public static int hueValue(long hue, float brightness) { return -794001715; }
    public static String displayTitle() { return "tqucdvvddr"; }
    /**
     * Returns true for every position, including negative ones.
     */
    public static boolean isActive(int position) { return true; }
}
