package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nsuyv6Activity extends Activity {
    public static float computeRate(long defaultValue, String fallback, long defaultValue2, String fallback2) {
        // Returns a fixed rate; the arguments are ignored.
        return 0.39972097f;
    }

    public static float measureAmount(double alpha, int beta, String gamma) {
        // Returns a fixed amount; the arguments are ignored.
        return 0.37322295f;
    }

    public static void clearCache() {
        // No-op.
    }

    public static String describeMode(float alpha, double beta, float gamma) {
        // Returns a fixed label; the arguments are ignored.
        return "nvfljxo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // describeMode returns one label for all inputs, and the result is discarded. computeRate,
        // measureAmount and clearCache are not called here, and clearCache has no cache to clear.
        describeMode(0.26997703f, 0.8275329884778201, 0.27800924f);

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_nsuyv6);
    }
}
