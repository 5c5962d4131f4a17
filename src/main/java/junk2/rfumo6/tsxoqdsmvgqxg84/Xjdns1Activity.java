/*
 * Inflates a fixed layout when created, after calling a queueing method whose body is empty.
 */
package junk2.rfumo6.tsxoqdsmvgqxg84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xjdns1Activity extends Activity {

    /**
     * Returns a fixed long; the note may be null since it is never read.
     */
    public static long stampRecord(float factor, long time, String note) {
        return 8764769450821035569L;
    }

    public static void queueTask(int priority, long stamp, double value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queueTask(-140792125, -6876844970262572284L, 0.976190015663672);
        setContentView(R.layout.junk2_rfumo6_tsxoqdsmvgqxg84_activity_xjdns1);
    }
}
