/*
 * Activity that sets its layout and then checks expiry for a literal seed; its helpers return
 * constants.
 */
package junk5.fyqk3.dftmitikwwlieq110;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ydyawsj6Activity extends Activity {

    public static float sampleDelta(String tag, float value, int index) {
        return 0.3763327F;
    }

    /**
     * Same timeout for every index and flag.
     */
    public static long getTimeout(int index, boolean flag) {
        return 195022162521566920L;
    }

    /**
     * Always false.
     */
    public static boolean isLocked() {
        return false;
    }

    /**
     * True for any seed, so every call reports expired.
     */
    public static boolean isExpiredAt(long seed) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// 设置页面布局
        setContentView(R.layout.junk5_fyqk3_dftmitikwwlieq110_activity_ydyawsj6);
        isExpiredAt(-2442797763976440612L);
    }


}
