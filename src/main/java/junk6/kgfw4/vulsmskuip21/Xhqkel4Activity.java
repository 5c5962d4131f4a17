/*
 * Activity whose onCreate calls matchTokens on two fixed strings, discards the result, then sets
 * its layout; every helper returns a constant without reading its arguments.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xhqkel4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchTokens("plgejdto", false, "bixdcnyl");
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_xhqkel4);
    }

    /** Always returns true */
    public static boolean isEnabled() { return true; }

    /** Always returns "xlehwkxxov" */
    public static String describeEvent(double level, String event, int bucket, boolean flag1) { return "xlehwkxxov"; }

    /** Always returns "vwhqeci" */
    public static String trimKey(String key) { return "vwhqeci"; }

    /** Always returns true */
    public static boolean matchTokens(String left, boolean flag1, String right) { return true; }

    /**
     * Neither long nor code is combined, so swapping left and right or passing a null code yields
     * the identical result.
     */
    public static long hashPair(long left, long right, String code) { return 5282251126183984189l; }
}
