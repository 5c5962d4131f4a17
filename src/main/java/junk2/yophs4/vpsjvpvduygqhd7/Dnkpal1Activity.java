package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dnkpal1Activity extends Activity {
    public static void resetState(long value) {
        // No-op.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // scaleValue is static, so declaring it below onCreate is fine. Its result is discarded,
        // so removing the call leaves the screen unchanged.
        scaleValue("erfiko", -2109169141, 0.8482419f, 6759615835704877237L);

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_dnkpal1);
    }

    public static float scaleValue(String key, int offset, float factor, long index) {
        // Returns a fixed factor; the arguments are ignored.
        return 0.35240316f;
    }

    public static int countValue(float factor, String key, long salt) {
        // Returns a fixed count; the arguments are ignored.
        return 205088105;
    }

    public static String tagText(float ratio, double seed, String key, double bias) {
        // Returns a fixed tag; the arguments are ignored.
        return "mguw";
    }
}
