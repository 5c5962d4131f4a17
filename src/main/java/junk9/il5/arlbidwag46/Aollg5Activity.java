/*
 * Shows a fixed layout as an Android screen; before that, onCreate calls getScale, whose constant
 * result is dropped.
 */
package junk9.il5.arlbidwag46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aollg5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScale(-2085561652, -6295539081562323828L, 0.07446772f);

        setContentView(R.layout.junk9_il5_arlbidwag46_activity_aollg5);
    }
    public static String getLabel(double sharedUr) {        return "wwslqrr";
    }

    /**
     * Returns the same constant for every input; none of the three arguments is read.
     */
    public static float getScale(int enhancerDialogs, long magnetometer, float declarations) {        return 0.7572719f;
    }

}
