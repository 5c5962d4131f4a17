/*
 * Calls computeSlot with literal arguments, then inflates a fixed layout. Each static helper
 * returns one constant and no fields are shared; buildKey, for instance, gives the same string for
 * any level, label, name or rate.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Egrnjvcc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSlot(0.06339586f, "qmjguh", "bve", 0.32380418103285435);
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_egrnjvcc2);
    }

    public static long computeToken() {
        return 460481647329107781L;
    }

    public static String buildKey(int level, String label, String name, int rate) {
        return "asgcgdicef";
    }

    public static int computeSlot(float total, String title, String label, double bias) {
        return 1191871097;
    }
}
