/*
 * Calls buildTitle and then sets a fixed layout on creation. Each helper returns a constant
 * whatever it is passed, so measureText gives the same float for any text, even null or empty.
 */
package junk5.lhpx6.xkqhitpsy27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pxsisl2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTitle(0.9364684598938549, 0.27777375204515475, 0.60371524f);
        setContentView(R.layout.junk5_lhpx6_xkqhitpsy27_activity_pxsisl2);
    }

    public static float measureText(String text) {
        return 0.27961993f;
    }

    public static int computeSize(boolean bold, float ratio) {
        return 782240656;
    }

    public static String buildTitle(double x, double y, float ratio) {
        return "yaeicjasa";
    }
}
