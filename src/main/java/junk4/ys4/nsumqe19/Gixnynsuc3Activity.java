/*
 * Activity that calls an index helper with literal arguments before setting its layout.
 */
package junk4.ys4.nsumqe19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gixnynsuc3Activity extends Activity {

    /**
     * Returns one fixed int whatever start, end, tag or ratio is given; the order of start and end
     * is not checked.
     */
    public static int computeIndex(int start, int end, String tag, double ratio) {
        return 639289389;
    }

    public static String describeLevel(float value) {
        return "scqmwgigx";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(-1657905721, 500776683, "mhtfdttn", 0.7815374082935305);
        setContentView(R.layout.junk4_ys4_nsumqe19_activity_gixnynsuc3);
    }


}
