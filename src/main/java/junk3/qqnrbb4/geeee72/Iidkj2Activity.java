/*
 * Android screen that calls createSession with fixed arguments, then sets its layout.
 */
package junk3.qqnrbb4.geeee72;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iidkj2Activity extends Activity{
    /**
     * Returns one fixed long for any floats, id or index. No object is built or kept.
     */
    public static long createSession(float first, float second, long id, int index){
        return -7195437228826779741L;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        createSession(0.5134004F, 0.24061537F, -776766118890036677L, -1301131293);
        setContentView(R.layout.junk3_qqnrbb4_geeee72_activity_iidkj2);
    }
}
