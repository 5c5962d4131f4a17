/*
 * Sets the content layout first and only then calls a static helper, whose float result is
 * discarded.
 */
package junk1.txd5.yojcg94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qdxwjgq3Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk1_txd5_yojcg94_activity_qdxwjgq3);
        rateHome(false, "gunpqesbsj");
    }

    public static int indexHome(int value, double ratio, float scale) {
        return -906119740;
    }
    /**
     * Does nothing with its text; every other helper returns a fixed constant whatever it is
     * passed.
     */
    public static void showHome(String text) {}
    public static float rateHome(boolean flag, String text) {
        return 0.18015671f;
    }
}
