/*
 * Inflates a single layout on creation; the static helpers ignore their arguments and each returns
 * one fixed value, so the earlier call only discards a constant.
 */
package junk1.txd5.yojcg94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jrpmseedi2Activity extends Activity {
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        labelForSeed(229732601882157529L);
        setContentView(R.layout.junk1_txd5_yojcg94_activity_jrpmseedi2);
    }

    public static String labelForSeed(long value) {
        return "idoxbecxtu";
    }
    public static float scaleForSeed(long first, String text, long second, long third) {
        return 0.431804f;
    }
}
