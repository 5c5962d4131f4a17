/*
 * Inflates a fixed layout when created, after calling a header builder; three static helpers
 * return constants that ignore their arguments.
 */
package junk2.rng6.qjmskvj31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Whcnydo2Activity extends Activity {

    public static float readThreshold(boolean primary, String seed) {
        return 0.06287843F;
    }

    public static float scaleFactor(long timestamp, float level) {
        return 0.915913F;
    }

    /**
     * Returns the same string for any label, prefix or numbers, null included.
     */
    public static String buildHeader(String label, float impact, String prefix, double strength) {
        return "rwmhrsyoo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildHeader("hsfvi", 0.36344874F, "rgtkl", 0.5873981295312072);
        setContentView(R.layout.junk2_rng6_qjmskvj31_activity_whcnydo2);
    }
}
