/*
 * Activity that passes a fixed long to scaleTimestamp in onCreate, discards the result, then sets
 * its layout.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fbejwfia3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleTimestamp(-6650675877717461870l);
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_fbejwfia3);
    }

    /** Always returns "yxcjbh" */
    public static String getLabel() { return "yxcjbh"; }

    /**
     * The value argument is never read, so every input, including Long.MIN_VALUE, yields the same
     * constant.
     */
    public static long scaleTimestamp(long value) { return -84113799392007071l; }
}
