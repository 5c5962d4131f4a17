/*
 * Sets the layout first and then calls the empty reloadPrefs. The other static methods return
 * constants, so nothing here reads preferences or writes records.
 */
package junk8.second.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PrefsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk8_kjqbb5_xfhib113_activity_hhlerx7);
        // Runs after setContentView, but since reloadPrefs is empty the order has no effect.
        reloadPrefs();
    }

    public static boolean isEnabledFor(int count, double total, boolean active) {
        // Returns false whatever count, total or active are.
        return false;
    }

    public static double readThreshold() {
        return 0.9735148008656758;
    }

    public static void reloadPrefs() {
    }

    public static long saveRecord(String name, String child, String data) {
        // Returns the same negative long for any name, child and data.
        return -7437687247274241738L;
    }
}
