/*
 * Activity that sets its layout first and then calls a weight getter returning a constant.
 */
package junk4.yqbje2.ilsbhgmsgeejf71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gdlretcj3Activity extends Activity {

    public static float getWeight() {
        return 0.54408556F;
    }

    /**
     * The seed is not read; the result is the same for every seed.
     */
    public static long mixHash(long seed) {
        return 92454526385688838L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk4_yqbje2_ilsbhgmsgeejf71_activity_gdlretcj3);
        getWeight();
    }


}
