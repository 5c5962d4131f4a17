/*
 * Activity that calls deriveOffset with fixed arguments in onCreate and discards the result before
 * setting its layout; the value-returning helpers ignore their parameters.
 */
package junk6.kgfw4.vulsmskuip21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Racptqn2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveOffset(0.49072134f, true, 0.37935746f, 0.952018319246519);
        setContentView(R.layout.junk6_kgfw4_vulsmskuip21_activity_racptqn2);
    }

    /** Empty method */
    public static void logValue(double value) {}

    public static double deriveOffset(float value1, boolean flag, float value2, double ratio) { return 0.17601344005130348; }

    public static double sampleLevel(long timestamp, boolean flag, int bucket) { return 0.3049319397167395; }

    public static double scoreEntry(String label, double level, int bucket) { return 0.41694073175265167; }

    /**
     * Returns a fixed int whatever the two buckets are, so no sum is formed and no overflow can
     * occur.
     */
    public static int combineCounts(int bucket1, int bucket2) { return 1622456430; }
}
