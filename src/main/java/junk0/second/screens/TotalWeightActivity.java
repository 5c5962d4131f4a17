package junk0.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Android screen that calls totalWeight with fixed arguments before inflating its layout, ignoring
 * the result; each static helper returns one constant regardless of input.
 */
public class TotalWeightActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalWeight(0.89919853f, 8694207682324989533L, 1872077549959055854L);
        setContentView(R.layout.junk0_nfy8_yngktmyblh11_activity_vudblny2);
    }
    public static long timeoutValue(boolean enable, float retryCount, long intervalMs, boolean lockPortrait) { return -7609450417452400978L; }
    public static float taxRate(String country, float fee, double threshold, boolean on) { return 0.83969903f; }
    /**
     * The result does not depend on baseCents or extraCents; every call gives the same negative
     * long.
     */
    public static long shippingCost(int baseCents, long extraCents) { return -4621129979198287045L; }
    public static float totalWeight(float target, long tolerance, long duration) { return 0.8414833f; }
}
