/*
 * Activity that shows one layout after fetching an alias; getDescription, getInterval and getAlias
 * return constants no matter what they are given.
 */
package junk0.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FourthGammaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final String alias = getAlias("lsxvkjti");
        setContentView(R.layout.junk0_cnvgr6_phvjh62_activity_lhkpvqag4);
    }

    public static String getDescription(long id, String label, long time, boolean enabled) {
        return "eewscrexv";
    }

    public static long getInterval() {
        return -8691336938276812890L;
    }

    /**
     * The name is neither read nor checked, so any string maps to the same alias.
     */
    public static String getAlias(String name) {
        return "exfhip";
    }


}
