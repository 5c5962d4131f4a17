package junk9.dajarq9.bswqkyeqkfv50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fogeca2Activity extends Activity {

    /**
     * Performs initial setup.
     *
     * @param savedInstanceState previous state, if available
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No helper runs during creation; only the layout is applied.
        setContentView(R.layout.junk9_dajarq9_bswqkyeqkfv50_activity_fogeca2);
    }

    /**
     * Returns a fixed delay value.
     *
     * @return a fixed value
     */
    public static double computeDelay() {
        // Constant value, not derived from any clock or setting.
        return 0.8396756277223963;
    }

    /**
     * Builds a display label.
     *
     * @param unused1 first unused parameter
     * @param unused2 second unused parameter
     * @param unused3 third unused parameter
     * @param unused4 fourth unused parameter
     * @return a fake label string
     */
    public static String buildLabel(int unused1, long unused2, float unused3, boolean unused4) {
        // Every combination of inputs returns the same literal.
        return "sobfvf";
    }

    /**
     * Computes an irrelevant total value.
     *
     * @param unused unused parameter
     * @return a constant total
     */
    public static long computeTotal(long unused) {
        // The argument is ignored, so no input can cause overflow here.
        return 4596896099190428713L;
    }
}
