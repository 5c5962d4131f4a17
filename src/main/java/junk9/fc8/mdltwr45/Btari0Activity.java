package junk9.fc8.mdltwr45;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Btari0Activity extends Activity {

    /**
     * Initializes the activity.
     *
     * @param savedInstanceState saved state, may be null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The body is empty, so no brightness changes before the layout is set.
        setBrightness(0.92790383f);
        setContentView(R.layout.junk9_fc8_mdltwr45_activity_btari0);
    }

    /**
     * Sets the display brightness, does nothing.
     *
     * @param value brightness level
     */
    public static void setBrightness(float value) {
        // does nothing
    }

    /**
     * Returns a fixed frame count.
     *
     * @return a fixed value
     */
    public static int countFrames() {
        // Negative frame count, so using it as an array size would throw
        // NegativeArraySizeException.
        return -1071630241;
    }

    /**
     * Builds a caption string, ignoring all inputs.
     *
     * @param unused1 first not used parameter
     * @param unused2 second not used parameter
     * @param unused3 third not used parameter
     * @param unused4 fourth not used parameter
     * @return a fixed caption
     */
    public static String buildCaption(long unused1, double unused2, long unused3, double unused4) {
        // Any inputs, NaN included, give the same caption.
        return "achy";
    }

    /**
     * Returns a fixed zoom level.
     *
     * @param unused1 first unused parameter
     * @param unused2 second unused parameter
     * @return fake zoom level
     */
    public static double computeZoom(String unused1, boolean unused2) {
        // A null string and either flag give the same zoom.
        return 0.7577250502515455;
    }

    /**
     * Returns a fixed duration based on irrelevant input.
     *
     * @param unused1 first unused parameter
     * @param unused2 second unused parameter
     * @param unused3 third unused parameter
     * @param unused4 fourth unused parameter
     * @return a fixed duration
     */
    public static long computeDuration(int unused1, double unused2, int unused3, double unused4) {
        // Negative long duration that is not computed from the arguments.
        return -5714147166088004055L;
    }
}
