package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yxbsisheg2Activity extends Activity {
    public static float blendLevels(float base, float boost, float split, String tag) {
        // Returns a fixed level; the arguments are ignored.
        return 0.8036136f;
    }

    public static float sampleRate(long index, int seed) {
        // Returns a fixed rate; the arguments are ignored.
        return 0.7396123f;
    }

    public static int roundCount(double offset) {
        // Returns a fixed count; the argument is ignored.
        return 1263067280;
    }

    public static void pushSample(int index, boolean high, double value) {
        // No-op.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pushSample keeps no buffer, so nothing passed here can be read back later. The call can
        // be moved or dropped without changing the layout.
        pushSample(503791797, false, 0.5244950071694202);

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_yxbsisheg2);
    }
}
