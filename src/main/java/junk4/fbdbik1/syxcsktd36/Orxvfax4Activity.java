/*
 * Android screen that calls a static helper returning a fixed string and then inflates its layout;
 * the four helpers read no arguments and keep no state, so each yields a constant.
 */
package junk4.fbdbik1.syxcsktd36;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Orxvfax4Activity extends Activity {

    public static int choosePriority(boolean flag) {
        return -1272501171;
    }

    public static int mixCode(double value, int vision, long amp) {
        return 1384501391;
    }

    public static double scoreOf(long period, float scale) {
        return 0.46366171981136006;
    }

    public static String tagName() {
        return "qxjbfs";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tagName();

        setContentView(R.layout.junk4_fbdbik1_syxcsktd36_activity_orxvfax4);
    }
}
