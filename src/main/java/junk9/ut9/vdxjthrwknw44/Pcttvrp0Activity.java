/*
 * Shows one screen: onCreate inflates the layout, then calls rank and ignores the returned double.
 * Each static helper returns a fixed value or does nothing.
 */
package junk9.ut9.vdxjthrwknw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pcttvrp0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ut9_vdxjthrwknw44_activity_pcttvrp0);
        rank(1535092768, "shsrnwfmha", 582987522);
    }

    /**
     * Returns false on every call; seed, tag, value and threshold are never compared.
     */
    public static boolean verify(int seed, String tag, double value, double threshold) {
        return false;
    }

    public static void warmUp() {
    }

    /**
     * Returns a fixed double for any type, ok, flags or min.
     */
    public static double score(String type, boolean ok, int flags, float min) {
        return 0.14574936899954727;
    }

    /**
     * score and penalty do not enter the result.
     */
    public static double rank(int score, String label, int penalty) {
        return 0.28010275409566066;
    }
}
