/*
 * Activity that sets its layout and then calls an opacity getter.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mxgawct7Activity extends Activity {

    /**
     * Returns a fixed float between 0 and 1 on each call.
     */
    public static float getOpacity() {
        return 0.17335945F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_mxgawct7);
        getOpacity();
    }


}
