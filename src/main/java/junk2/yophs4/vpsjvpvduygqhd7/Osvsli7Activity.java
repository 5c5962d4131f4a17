package junk2.yophs4.vpsjvpvduygqhd7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Osvsli7Activity extends Activity {
    public static long startTimer() {
        // Returns a fixed timer value.
        return -1576715674541702795L;
    }

    public static double gainLevel() {
        // Returns a fixed gain.
        return 0.3729429864778112;
    }

    public static float scoreFactor(long bias) {
        // Returns a fixed score factor; the argument is ignored.
        return 0.4382925f;
    }

    public static long mapKey(long offset, String salt) {
        // Returns a fixed key; the arguments are ignored.
        return -1235090320515993506L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // startTimer starts nothing; it returns a constant that is dropped, so there is no timer
        // to stop in later lifecycle callbacks.
        startTimer();

        setContentView(R.layout.junk2_yophs4_vpsjvpvduygqhd7_activity_osvsli7);
    }
}
