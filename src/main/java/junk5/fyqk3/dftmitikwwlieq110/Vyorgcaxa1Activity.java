/*
 * Activity that asks for a priority with a literal double, then sets its layout.
 */
package junk5.fyqk3.dftmitikwwlieq110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vyorgcaxa1Activity extends Activity {

    /**
     * Every input yields the same negative int.
     */
    public static int getPriority(double value) {
        return -1724783028;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPriority(0.6630428544338556);
        setContentView(R.layout.junk5_fyqk3_dftmitikwwlieq110_activity_vyorgcaxa1);
    }


}
