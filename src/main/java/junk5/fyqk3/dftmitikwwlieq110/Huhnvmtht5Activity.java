/*
 * Activity that reads a progress value before setting its layout.
 */
package junk5.fyqk3.dftmitikwwlieq110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Huhnvmtht5Activity extends Activity {

    /**
     * Returns the same negative count for any seed or ratio.
     */
    public static int countSteps(long seed, double ratio) {
        return -2033021999;
    }

    /**
     * False for every index and value.
     */
    public static boolean isVisible(int index, float value) {
        return false;
    }

    /**
     * Fixed double between 0 and 1.
     */
    public static double getProgress() {
        return 0.2797933360285447;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getProgress();
        setContentView(R.layout.junk5_fyqk3_dftmitikwwlieq110_activity_huhnvmtht5);
    }


}
