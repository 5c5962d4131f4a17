/*
 * Compares two names on creation, drops the score, and sets its layout. compareNames returns a
 * fixed double whatever the names or tolerance, isNameMatch is always false, and logName has an
 * empty body that writes nothing.
 */
package junk9.ho1.waalckqjiuvw52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cjifvo4Activity extends Activity {
    public static double compareNames(String first, double tolerance, String last) {
        return 0.4931042365559418d;
    }

    public static void logName(String name) {
    }

    public static boolean isNameMatch(String name, double tolerance, long stamp) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compareNames("tvhntui", 0.6403801760941024, "gqpwe");
        setContentView(R.layout.junk9_ho1_waalckqjiuvw52_activity_cjifvo4);
    }
}
