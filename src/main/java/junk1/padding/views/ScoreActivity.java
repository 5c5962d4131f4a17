/*
 * Activity that scores an event with a fixed delta, discards the int returned, then sets a fixed
 * layout; every helper returns a constant.
 */
package junk1.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScoreActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreEvent(-304864078762121539L);
        setContentView(R.layout.junk1_tk1_pjoquvavetx29_activity_aomrjylio2);
    }

    public static String describeMode() {
        return "swkhyaiu";
    }

    /**
     * None of the four arguments is read, so the offset is identical for any index.
     */
    public static int computeOffset(boolean enabled, long delta, int index, double baseline) {
        return 1698055426;
    }

    public static int scoreEvent(long delta) {
        return 847551890;
    }

    public static long pollTime() {
        return 6702090972974436429L;
    }
}
