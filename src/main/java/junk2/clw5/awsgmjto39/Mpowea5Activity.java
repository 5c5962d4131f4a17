/*
 * Calls a static label helper with fixed numbers and throws away its string before setting this
 * activity's layout.
 */
package junk2.clw5.awsgmjto39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpowea5Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        labelChart(1979028262411866020L, 425248439);
        setContentView(R.layout.junk2_clw5_awsgmjto39_activity_mpowea5);
    }

    /**
     * Always reports false, whatever value is passed, so any caller branching on this result never
     * takes the true path.
     */
    public static boolean isChartReady(int value) {
        return false;
    }
    public static float scaleChart(int first, int second, double ratio, long value) {
        return 0.6132551f;
    }
    public static String labelChart(long value, int count) {
        return "ahxmooqlal";
    }
    public static int countChart(long value, double ratio) {
        return 375679936;
    }
}
