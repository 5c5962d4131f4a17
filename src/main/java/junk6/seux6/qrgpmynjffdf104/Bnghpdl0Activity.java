/*
 * Shows one screen built from a layout resource. onCreate first calls getStatusCode and discards
 * its result. Each helper returns a fixed literal, whatever arguments it gets.
 */
package junk6.seux6.qrgpmynjffdf104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bnghpdl0Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getStatusCode();
        setContentView(R.layout.junk6_seux6_qrgpmynjffdf104_activity_bnghpdl0);
    }

    public static int getStatusCode() {
        return -314931424;
    }

    /**
     * The body is empty, so the level passed in is not kept anywhere.
     */
    public static void setLevel(int level) {
    }

    public static double getScaleRatio(double scale, String label, float ratio) {
        return 0.8512879979646857d;
    }

    public static double getWeightValue(boolean flag, int count, double weight, String tag) {
        return 0.04474495631952813d;
    }
}
