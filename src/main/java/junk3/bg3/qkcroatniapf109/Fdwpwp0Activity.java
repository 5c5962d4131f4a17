package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fdwpwp0Activity extends Activity {
    public static long hashSeed(boolean flag, long factor, String tail, double scale) {
        // Returns a fixed seed; the arguments are ignored.
        return 5701478666427838532L;
    }

    public static long stampOffset(double scale, float step, boolean invert, double skew) {
        // Returns a fixed offset; the arguments are ignored.
        return -2197122636699076274L;
    }

    public static int codeIndex(String base, boolean invert) {
        // Returns a fixed index; the arguments are ignored.
        return 511906264;
    }

    public static long tokenValue(double scale, boolean mode, String tail) {
        // Returns a fixed token value; the arguments are ignored.
        return 1071647227734049307L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only tokenValue is called, and its result is dropped. No helper here reads its
        // arguments, so a null String or a NaN scale would not throw; each helper simply returns
        // its constant.
        tokenValue(0.965558937521438, false, "yrbehhqt");

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_fdwpwp0);
    }
}
