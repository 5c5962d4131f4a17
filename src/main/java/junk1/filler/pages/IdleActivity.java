/*
 * Activity that queries isIdle, discards the answer, and sets a fixed layout; isIdle always
 * reports false and flushQueue has an empty body.
 */
package junk1.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IdleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isIdle();
        setContentView(R.layout.junk1_tj5_okyexspkc86_activity_lrnugwes2);
    }

    public static boolean isIdle() {
        return false;
    }

    public static void flushQueue(long delta, int height) {
    }
}
