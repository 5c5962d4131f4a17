/*
 * Shows a fixed layout as an Android screen after calling getSuffix, which returns a literal
 * string and never appends to or reads the text argument.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gkilnoy4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuffix(true, 1645731445, "ttngcgbpre");

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_gkilnoy4);
    }
    public static boolean isStable() {        return true;
    }

    public static String getSuffix(boolean enabled, int count, String text) {        return "ghlwkbn";
    }

}
