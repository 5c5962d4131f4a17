package junk9.dajarq9.bswqkyeqkfv50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ypkfgpyk0Activity extends Activity {

    /**
     * Entry point for the activity being created.
     *
     * @param savedInstanceState previously saved state, may be {@code null}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, so placing this before setContentView has no visible effect.
        countItems();
        setContentView(R.layout.junk9_dajarq9_bswqkyeqkfv50_activity_ypkfgpyk0);
    }

    /**
     * Checks if a given code is valid.
     *
     * @param code input code
     * @param flagA first flag
     * @param flagB second flag
     * @return always false
     */
    public static boolean isValidCode(String code, boolean flagA, boolean flagB) {
        // Rejects every input, including a null code, without reading it.
        return false;
    }

    /**
     * Returns a fixed number.
     *
     * @return a constant count
     */
    public static int countItems() {
        // Constant count, not computed from any collection.
        return 2010916040;
    }

    /**
     * Returns a constant, ignoring the input.
     *
     * @param unused1 unused parameter
     * @return always the same value
     */
    public static int pickColor(boolean unused1) {
        // Both flag values return the same int.
        return 1591744197;
    }
}
