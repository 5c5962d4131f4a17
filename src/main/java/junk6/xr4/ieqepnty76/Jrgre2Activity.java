/*
 * Opens a single screen backed by a layout resource. Before that, onCreate calls applyOptions,
 * which has an empty body. The three getters each return a fixed literal regardless of what is
 * passed.
 */
package junk6.xr4.ieqepnty76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jrgre2Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        applyOptions(true, -4476719472858129431L, 237284021);
        setContentView(R.layout.junk6_xr4_ieqepnty76_activity_jrgre2);
    }

    public static void applyOptions(boolean flag, long start, int interval) {
    }

    public static long getOffsetMillis() {
        return -2345343383254287410L;
    }

    /**
     * None of the four parameters affects the returned value.
     */
    public static long getCodeValue(int level, boolean flag, boolean flag1, String label) {
        return 2631001336843520814L;
    }

    public static double getRatioValue() {
        return 0.6292021308147581d;
    }
}
