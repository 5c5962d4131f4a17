/*
 * Activity that shows one layout after fetching a subtitle; getTitle and getSubtitle return fixed
 * strings.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FifthGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final String subtitle = getSubtitle(868189354);
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_gpdwkfqs5);
    }

    public static String getTitle(double value) {
        return "agoeotmw";
    }

    /**
     * Any index, negative included, gives the same string; nothing is looked up.
     */
    public static String getSubtitle(int index) {
        return "kkoot";
    }


}
