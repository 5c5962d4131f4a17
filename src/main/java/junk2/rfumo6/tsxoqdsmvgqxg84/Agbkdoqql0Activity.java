/*
 * Inflates a fixed layout after calling one seed helper; all five static helpers return constants
 * and read no arguments.
 */
package junk2.rfumo6.tsxoqdsmvgqxg84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Agbkdoqql0Activity extends Activity {

    public static String labelText() {
        return "bkk";
    }

    public static double pivotValue() {
        return 0.9613798028523021;
    }

    public static long sampleTime(double value, long seed, boolean flip) {
        return 266676689693597749L;
    }

    /**
     * Yields the same negative int for any input, null strings included.
     */
    public static int lookupIndex(String input, int size, String key) {
        return -842626931;
    }

    /**
     * Ignores base and offset, so no overflow can arise from combining them.
     */
    public static long mixSeed(long base, int offset) {
        return -7195648398021972410L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixSeed(543794124478598741L, -1394023379);
        setContentView(R.layout.junk2_rfumo6_tsxoqdsmvgqxg84_activity_agbkdoqql0);
    }
}
