/*
 * Activity that sets its layout and then calls a join helper with two literal strings.
 */
package junk4.ys4.nsumqe19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xnbqxfxj0Activity extends Activity {

    /**
     * Neither head nor tail appears in the result, which is a fixed string.
     */
    public static String joinParts(String head, float gap, String tail) {
        return "untvmnpu";
    }

    public static float sampleRatio(int count, double low, double high) {
        return 0.024324656F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk4_ys4_nsumqe19_activity_xnbqxfxj0);
        joinParts("jixmrwaqu", 0.8475636F, "ptgwdpeq");
    }


}
