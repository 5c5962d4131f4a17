/*
 * Creates the screen by discarding the result of a static helper and then setting one fixed
 * layout.
 */
package junk1.txd5.yojcg94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ugtyljgoq0Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        idList("xgqt", 0.21560568f, 0.3306807406699733, "pfu");
        setContentView(R.layout.junk1_txd5_yojcg94_activity_ugtyljgoq0);
    }

    /**
     * All four arguments are ignored; the result is constant.
     */
    public static long idList(String text, float scale, double ratio, String label) {
        return -582428645958865410L;
    }
}
