/*
 * Shows a fixed layout as an Android screen after calling clearState, which has an empty body, so
 * no state is reset before setContentView. The other static helpers each return one constant.
 */
package junk9.jh3.kkukenrmsspf82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Anhsstkww0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearState(0.38250045591172555, -2059148417, -103606806, "dwmni");

        setContentView(R.layout.junk9_jh3_kkukenrmsspf82_activity_anhsstkww0);
    }
    /**
     * Returns true for any floats and any string, null included, since none of them is read.
     */
    public static boolean isValid(float linesMatches, float spinnerDialogs, String traitWildcard) {        return true;
    }

    public static boolean isHidden() {        return false;
    }

    public static void clearState(double configurationUp, int task, int attributesHtmlEventarg, String voidClose) {}

    public static long getStamp(long newValueFiling, boolean totleftVideosApplication) {        return -6630993984339323316L;
    }

    public static int getIndex(int callableFirmMount, double ymdtointtickBattery, int heightDirectives) {        return -105768895;
    }

}
