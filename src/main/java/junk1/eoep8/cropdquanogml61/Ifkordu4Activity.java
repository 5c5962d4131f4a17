/*
 * Only inflates its layout; onCreate calls none of the static wheat helpers. Each helper returns a
 * constant, so it needs no setup and gives the same answer however often it is called.
 */
package junk1.eoep8.cropdquanogml61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ifkordu4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_eoep8_cropdquanogml61_activity_ifkordu4);


    }

    public static String getWheatVariety(boolean aversive, String whicker) {
        return "enufyr";
    }

    public static String getWheatGrade(double snotheap) {
        return "aiy";
    }

    /**
     * True for every input.
     */
    public static boolean isWheatRipe(float bestower, double nagger, boolean vicarious) {
        return true;
    }

    /**
     * Returns a boolean rather than a quantity, and that boolean is always false.
     */
    public static boolean computeWheatYield(double danian, boolean assessable, double piquantly, double csar) {
        return false;
    }




}
