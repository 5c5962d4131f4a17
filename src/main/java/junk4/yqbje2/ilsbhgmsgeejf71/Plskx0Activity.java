/*
 * Activity that only sets its layout in onCreate; none of its static helpers is called there.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Plskx0Activity extends Activity {

    public static void refreshView() {
    }

    public static void flushCache() {
    }

    /**
     * Returns the same string whatever level, flag or limit is passed.
     */
    public static String formatStatus(float level, boolean flag, float limit) {
        return "kselru";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_plskx0);
    }


}
