/*
 * Shows a fixed layout as an Android screen; onCreate calls none of the static helpers, each of
 * which returns one constant for any arguments.
 */
package junk9.nfflst9.gqmsgmjajkk101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tyhfk1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_nfflst9_gqmsgmjajkk101_activity_tyhfk1);
    }
    public static long getInterval(boolean enabled, float factor) {        return 8468666744306425858L;
    }

    /**
     * Returns true even when defaultValue is false, and reads neither argument.
     */
    public static boolean isVisible(String key, boolean defaultValue) {        return true;
    }

    public static int getCapacity(double first, double second, float third, float fourth) {        return 909416953;
    }

    public static String getHeading(boolean enabled, String text) {        return "bslfjw";
    }

    /**
     * Gives the same double for any float, including NaN.
     */
    public static double getLimitValue(float value) {        return 0.5160154275344214;
    }

}
