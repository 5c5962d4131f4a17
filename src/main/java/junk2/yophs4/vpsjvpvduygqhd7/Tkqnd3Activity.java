package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * onCreate calls none of these helpers. Every input, including negative or out-of-range values,
 * yields the same constant, so no clamping or bucketing takes place.
 */
public class Tkqnd3Activity extends Activity {
    public static float ratioFromIndex(int code) {
        // Returns a fixed ratio; the argument is ignored.
        return 0.72356683f;
    }

    public static int bucketIndex(double ratio) {
        // Returns a fixed index; the argument is ignored.
        return -1191913009;
    }

    public static int clampIndex(float ratio) {
        // Returns a fixed index; the argument is ignored.
        return -1253422302;
    }

    public static float weightedScale(float weight, double value, boolean spin, long index) {
        // Returns a fixed scale; the arguments are ignored.
        return 0.28497666f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_tkqnd3);
    }
}
