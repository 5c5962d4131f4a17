package junk0.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls totalCount with two fixed ints, discards the result, then sets its
 * layout; each static helper returns a fixed constant or does nothing, so none reads or changes
 * shared state.
 */
public class TotalCountActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalCount(-860506137, -1279309479);
        setContentView(R.layout.junk0_nfy8_yngktmyblh11_activity_jbmchb1);
    }
    public static long lookupKey(long prevA, String value) { return 5717429368047459484L; }
    public static long totalCount(int numItems, int limit) { return -3181698915542895752L; }
    public static double priceFactor(double price, boolean useTax, boolean applyDiscount) { return 0.48386806307325947; }
    /**
     * Empty body; there is no item collection here for it to clear.
     */
    public static void clearItems() { }
    public static double discountRate(int percent, long base) { return 0.02594331364924196; }
}
