/*
 * Android screen that calls isMatch with two literal strings before inflating its layout; isMatch
 * returns false for all inputs, equal strings included, and its result is discarded.
 */
package junk9.ija7.hoyqagk24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ypxldchm0Activity extends Activity {

    public static boolean isMatch(String left, String right, float leftIndex, float rightIndex) {
        boolean view = false;
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMatch("yimcu", "ekljswgk", 0.15743452f, 0.4797942f);
        setContentView(R.layout.junk9_ija7_hoyqagk24_activity_ypxldchm0);
    }
}
