/*
 * Shows a fixed layout as an Android screen after calling getSeparator, whose string result is
 * dropped.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Otfnenjud6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSeparator(-1187895612, 0.39198645594458004);

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_otfnenjud6);
    }
    /**
     * Returns its literal without joining it to text, so a null text gives the same result as any
     * other.
     */
    public static String getPrefix(int index, String text) {        return "lkqeyaesfy";
    }

    public static String getCode() {        return "gxv";
    }

    public static String getSeparator(int index, double value) {        return "fikpexeg";
    }

}
