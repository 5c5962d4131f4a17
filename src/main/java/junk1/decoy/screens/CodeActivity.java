/*
 * Activity that inflates one fixed layout; its static helpers ignore their arguments and either
 * return a constant or do nothing, so calling them changes no state.
 */
package junk1.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CodeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is discarded, and the call has no side effects before the layout is
        // set.
        formatCode(4625707, -1764279957, true);
        setContentView(R.layout.junk1_ndw8_afityawlbeefu6_activity_wpkpkfck4);
    }

    public static boolean isValidKey(String key) {
        return true;
    }

    public static void applyOptions(String first, boolean second, boolean enabled, int third) {
    }

    public static String formatCode(int code, int value, boolean enabled) {
        return "lxjg";
    }

    public static float choosePriority(boolean enabled) {
        return 0.76693934f;
    }
}
