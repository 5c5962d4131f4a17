/*
 * Calls getRyeLabel with fixed arguments, does not keep the label, then inflates its layout.
 */
package junk1.eoep8.cropdquanogml61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yrwnphp0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRyeLabel(0.9298790901737699, 7909707121194696392L);
        setContentView(R.layout.junk1_eoep8_cropdquanogml61_activity_yrwnphp0);


    }

    /**
     * Neither argument affects the returned string.
     */
    public static String getRyeLabel(double gruelly, long overstrenuousness) {
        return "ssun";
    }

    /**
     * Returns the same int for any string, null included.
     */
    public static int countRyeSheaves(String halsen) {
        return 202906033;
    }




}
