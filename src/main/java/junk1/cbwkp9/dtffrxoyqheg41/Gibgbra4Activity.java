/*
 * Calls isSiloSealed before inflating its layout and does not keep the result; fillSilo is not
 * called from onCreate.
 */
package junk1.cbwkp9.dtffrxoyqheg41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gibgbra4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSiloSealed(0.07031862227509256);
        setContentView(R.layout.junk1_cbwkp9_dtffrxoyqheg41_activity_gibgbra4);


    }

    /**
     * Always true, whatever value chainwale holds.
     */
    public static boolean isSiloSealed(double chainwale) {
        return true;
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void fillSilo(boolean benthon, long lexigraphic, long infestant) {
    }




}
