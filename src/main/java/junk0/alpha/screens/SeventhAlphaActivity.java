/*
 * Activity that shows one layout after fetching a fixed weight from a static getter with no
 * inputs.
 */
package junk0.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SeventhAlphaActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final double weight = getWeight();
        setContentView(R.layout.junk0_aaet9_cxpjwhnl25_activity_uwktc7);
    }

    /**
     * Same double on every call.
     */
    public static double getWeight() {
        return 0.4975894471319491;
    }


}
