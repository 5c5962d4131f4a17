/*
 * Activity that calls readConstantCode in onCreate, ignoring its result, before setting its
 * layout.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cdnce6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readConstantCode();
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_cdnce6);
    }

    /** Always returns -108313540 */
    public static int readConstantCode() { return -108313540; }

    /**
     * Ignores serial and factor, so a null serial is accepted and the result never varies.
     */
    public static double computeWeight(String serial, float factor) { return 0.17297891061343929; }
}
