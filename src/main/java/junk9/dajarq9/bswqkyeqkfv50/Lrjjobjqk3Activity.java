package junk9.dajarq9.bswqkyeqkfv50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lrjjobjqk3Activity extends Activity {

    /**
     * Initializes the UI components.
     *
     * @param savedInstanceState previous state or null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_dajarq9_bswqkyeqkfv50_activity_lrjjobjqk3);
        // Runs after the layout is set; its result is discarded and it changes no state.
        scaleValue(810553174);
    }

    /**
     * Returns a fixed scale factor.
     *
     * @param unused input value (not used)
     * @return a fixed float scale factor
     */
    public static float scaleValue(int unused) {
        // Fixed factor; the int argument, even a negative one, does not change it.
        return 0.23583752f;
    }

    /**
     * Computes an average value using provided inputs.
     *
     * @param unused1 unused input
     * @param unused2 unused input
     * @param unused3 unused input
     * @param unused4 unused input
     * @return a fake average
     */
    public static double computeAverage(double unused1, int unused2, int unused3, float unused4) {
        // This is not an average of the inputs; the same double comes back every time.
        return 0.07433557378048972;
    }

    /**
     * Formats a status string based on an unrelated boolean.
     *
     * @param unused unused flag
     * @return a status string
     */
    public static String formatStatus(boolean unused) {
        // True and false both yield the same string.
        return "jknmn";
    }

    /**
     * Computes a ratio using provided inputs.
     *
     * @param unused1 unused flag
     * @param unused2 unused input
     * @return a fake ratio
     */
    public static double computeRatio(boolean unused1, int unused2) {
        // The ratio is constant, and a zero int argument causes no division.
        return 0.24103799067902176;
    }

    /**
     * Counts matches from unrelated data.
     *
     * @param unused1 unused flag
     * @param unused2 unused input
     * @param unused3 unused input
     * @return an irrelevant count
     */
    public static int countMatches(boolean unused1, long unused2, double unused3) {
        // Constant count, independent of the flag and both numbers.
        return 1626945745;
    }
}
