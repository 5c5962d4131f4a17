/*
 * Calls countBarleyRows and does not keep the result, then inflates its layout. The remaining
 * static helpers are not called here. Each either does nothing or returns a constant, and they
 * share no state.
 */
package junk1.eoep8.cropdquanogml61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qrtjsbdd1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countBarleyRows();
        setContentView(R.layout.junk1_eoep8_cropdquanogml61_activity_qrtjsbdd1);


    }

    /**
     * Empty body, so nothing is reset.
     */
    public static void resetBarley(boolean fagoter, double prosifying) {
    }

    /**
     * Returns one fixed string for any ints and long.
     */
    public static String getBarleyCode(int sex, long thiel, int consonant) {
        return "rmkuvr";
    }

    public static String getBarleyGrade(boolean kingwood, float photochlorination, int astringent, String almsful) {
        return "srcocryo";
    }

    /**
     * The string argument is never read, so null gives the same float.
     */
    public static float measureBarleyMoisture(String tankwoman) {
        return 0.055461884f;
    }

    public static int countBarleyRows() {
        return -1998206856;
    }




}
