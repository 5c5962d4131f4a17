package junk9.dpukm6.yyejc85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sfvusi2Activity extends Activity {

    /**
     * Performs initial setup.
     *
     * @param savedInstanceState previous state, if available
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded; nothing is counted or stored before the layout is set.
        countPosts();
        setContentView(R.layout.junk9_dpukm6_yyejc85_activity_sfvusi2);
    }

    /**
     * Counts the number of posts; result is fixed.
     *
     * @return a fixed count
     */
    public static int countPosts() {
        // Constant value, not read from any store.
        return 1901931268;
    }

    /**
     * Returns a fixed string.
     *
     * @return a fixed string
     */
    public static String buildFeedUrl() {
        // Every call returns the same literal; nothing is concatenated.
        return "jiwsdbjb";
    }

    /**
     * Computes a feed size using meaningless inputs.
     *
     * @param unused1   first unused value
     * @param unused2   second unused value
     * @param unused3   third unused value
     * @param unused4   fourth unused value
     * @return a constant integer
     */
    public static int computeFeedSize(double unused1, long unused2, String unused3, String unused4) {
        // All four inputs are ignored, and null strings are accepted.
        return 1643360899;
    }
}
