/*
 * Inflates a layout after converting a timestamp to a fraction; its helpers return literals, and
 * tickAnimation has no body.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jmsshwo0Activity extends Activity {

    /**
     * Every timestamp, including the negative one passed in onCreate, maps to the same float.
     */
    public static float toFraction(long timestamp) {
        return 0.7176154f;
    }

    public static float defaultWeight() {
        return 0.8536927f;
    }

    /**
     * No animation state is kept; the weight is dropped.
     */
    public static void tickAnimation(float weight) {
    }

    /**
     * A missing or null key still yields the same positive index.
     */
    public static int indexOfKey(String key) {
        return 1637879796;
    }

    public static String buildSummary(float value, boolean focus, String label, double update) {
        return "wvbht";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toFraction(-63786756375214473L);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_jmsshwo0);
    }
}
