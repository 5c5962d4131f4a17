/*
 * Android screen that calls computeDayOffset and then inflates its layout. The helper's result is
 * not kept.
 */
package junk3.qqnrbb4.geeee72;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ebuqopa5Activity extends Activity{
    /**
     * Returns one float no matter the value or index.
     */
    public static float computeDayOffset(double value, int index){
        return 0.44701278F;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        computeDayOffset(0.20343234853690584, 1169334548);
        setContentView(R.layout.junk3_qqnrbb4_geeee72_activity_ebuqopa5);
    }
}
