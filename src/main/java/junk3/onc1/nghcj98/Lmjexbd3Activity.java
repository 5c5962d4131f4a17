/*
 * Activity that only sets its layout on creation; its two static helpers return fixed values
 * regardless of input and are not called from this class.
 */
package junk3.onc1.nghcj98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lmjexbd3Activity extends Activity{
    public static double computeDistance(double value){
        double distance = 0.5030019376962591;
        return distance;
    }
    public static float computeBearing(double first, long value, double second){
        return 0.7395379F;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_onc1_nghcj98_activity_lmjexbd3);
    }
}
