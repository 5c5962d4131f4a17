/*
 * Calls a static index helper with two fixed doubles, discards the int it returns, and sets the
 * layout.
 */
package junk2.clw5.awsgmjto39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Syufpgp0Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        indexMap(0.22794813305927342, 0.9943403365812594);
        setContentView(R.layout.junk2_clw5_awsgmjto39_activity_syufpgp0);
    }

    public static int indexMap(double first, double second) {
        return 1196125678;
    }
    public static double ratioMap() {
        return 0.817940010160895;
    }
    /**
     * The count, id and text are all ignored; a null text raises no exception because it is never
     * read.
     */
    public static int countMap(int value, long id, String text) {
        return -2041132498;
    }
}
