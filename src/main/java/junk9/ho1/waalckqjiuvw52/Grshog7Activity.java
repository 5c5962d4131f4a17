/*
 * Calls indexFor on creation, ignores the index, and sets the layout. indexFor returns one fixed
 * int for any offset, boost or noise, and indexRatio returns a fixed double for every index.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Grshog7Activity extends Activity {
    public static double indexRatio(int index) {
        return 0.9775073951596842d;
    }

    public static int indexFor(float offset, double boost, float noise) {
        return 1195192594;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        indexFor(0.12053144f, 0.0012070720988363037, 0.82360953f);
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_grshog7);
    }
}
