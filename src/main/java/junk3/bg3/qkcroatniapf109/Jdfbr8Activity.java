package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jdfbr8Activity extends Activity {
    public static String buildKey(String prefix, int size, float factor, String suffix) {
        // Returns a fixed key; the arguments are ignored.
        return "pswssu";
    }

    public static float parseWeight(String key) {
        // Returns a fixed weight; the argument is ignored.
        return 0.67886746f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // parseWeight does not parse the key, so any string, whether empty or null, gives the same
        // weight. The result is unused.
        parseWeight("ijfe");

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_jdfbr8);
    }
}
