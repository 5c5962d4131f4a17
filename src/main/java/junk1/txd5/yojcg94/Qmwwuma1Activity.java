/*
 * Calls a static id helper before inflating the layout and discards the long it returns.
 */
package junk1.txd5.yojcg94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qmwwuma1Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        idDetail("ury", 0.6624814754409108);
        setContentView(R.layout.junk1_txd5_yojcg94_activity_qmwwuma1);
    }

    /**
     * Returns the same long literal for any text, including null, and any ratio.
     */
    public static long idDetail(String text, double ratio) {
        return 5612010275334793458L;
    }
    /**
     * Has an empty body, so both doubles are ignored.
     */
    public static void updateDetail(double first, double second) {}
    public static float keyDetail(long first, long second, int count) {
        return 0.68688804f;
    }
    public static long sizeDetail(String text, float scale, float ratio, String label) {
        return -8711675220431970423L;
    }
}
