/*
 * Calls recordRange with fixed arguments on creation and then sets its layout. recordRange has an
 * empty body, so nothing is stored, and measureRange returns one double whatever start, end, step
 * or inclusive are.
 */
package junk9.hej6.rqechrn10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hnbcurkq5Activity extends Activity {
    public static void recordRange(long stamp, String note, int count, String label) {
    }

    public static double measureRange(int start, int end, double step, boolean inclusive) {
        return 0.5323666614094645d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordRange(8487439765700168885L, "kjfipmsx", 1980295464, "dfxggs");
        setContentView(R.layout.junk9_hej6_rqechrn10_activity_hnbcurkq5);
    }
}
