/*
 * Creates the activity by calling one static helper, dropping its string result, and then setting
 * its layout.
 */
package junk1.txd5.yojcg94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qdmekih4Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        codeForSettings(-1990046824, false);
        setContentView(R.layout.junk1_txd5_yojcg94_activity_qdmekih4);
    }

    /**
     * Each static helper here ignores every argument and returns the same literal on every call,
     * so callers get identical results for any input, including null text.
     */
    public static String labelForSettings(float scale, double ratio, int count, String text) {
        return "atqlcjlxb";
    }
    public static double ratioForSettings() {
        return 0.07511416954592509;
    }
    public static float scaleForSettings(boolean first, boolean second, float value) {
        return 0.27458638f;
    }
    public static String codeForSettings(int value, boolean flag) {
        return "kljmbdel";
    }
    public static float weightForSettings() {
        return 0.23680359f;
    }
}
