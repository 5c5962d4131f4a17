package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hhbpwpg2Activity extends Activity {
    public static long estimateTotal(int limit, double offset) {
        // Returns a fixed estimate; the arguments are ignored.
        return -8537527614405181507L;
    }

    public static String formatLabel(long key, boolean strict, String tag, float factor) {
        // Returns a fixed label; the arguments are ignored.
        return "kpjgmnnv";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The negative limit is neither checked nor used. estimateTotal returns the same negative
        // constant for any input, and the result is discarded.
        estimateTotal(-467622964, 0.7407917488916111);

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_hhbpwpg2);
    }
}
