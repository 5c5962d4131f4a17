/*
 * Calls isCornDry, does not keep its answer, then inflates its layout. The helpers keep no state,
 * and setCornLabel stores nothing.
 */
package junk1.eoep8.cropdquanogml61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lyrwrv2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCornDry(0.97885025f);
        setContentView(R.layout.junk1_eoep8_cropdquanogml61_activity_lyrwrv2);


    }

    /**
     * Empty body, so the float and string passed in have no effect.
     */
    public static void setCornLabel(float dune, String palladia) {
    }

    /**
     * Always true, whatever checkers holds.
     */
    public static boolean isCornDry(float checkers) {
        return true;
    }

    public static long getCornWeight(String wallet, double restockable) {
        return 1356264153980551764L;
    }




}
