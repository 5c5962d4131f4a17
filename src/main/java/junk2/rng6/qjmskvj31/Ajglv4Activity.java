/*
 * Inflates a fixed layout, then calls a helper; two helpers return fixed strings and one has an
 * empty body.
 */
package junk2.rng6.qjmskvj31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ajglv4Activity extends Activity {

    /**
     * The same string comes back for any pair of names, null included.
     */
    public static String joinNames(String first, String second) {
        return "inhkfcnk";
    }

    public static String pickLabel(boolean flag, double factor) {
        return "nams";
    }

    public static void dispatchEvent(String label, float value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rng6_qjmskvj31_activity_ajglv4);
        joinNames("ovruuqkfy", "cspnifk");
    }
}
