/*
 * Creates the screen after calling a scoring helper whose double result is discarded.
 */
package junk2.clw5.awsgmjto39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tpvqfh3Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        scoreSearch("ckrnuumsdj", 0.012828648f, 0.55999273f, 0.875942290203578);
        setContentView(R.layout.junk2_clw5_awsgmjto39_activity_tpvqfh3);
    }

    /**
     * The score does not depend on the text or any of the three numbers.
     */
    public static double scoreSearch(String text, float first, float second, double ratio) {
        return 0.9235103032596021;
    }
}
