/*
 * Activity that, when created, calls one of its five static helpers and then sets its layout; each
 * helper returns a fixed value whatever its arguments, and none touches shared state.
 */
package junk3.onc1.nghcj98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bcvmqut0Activity extends Activity{
    /**
     * Returns the same integer for any mode string, including null, since the parameter is never
     * read.
     */
    public static int parseFlashMode(String mode){
        return 435806025;
    }
    public static long getExposureTime(long value, boolean flag, String text){
        long exposureTime = 1895189114402915566L;
        return exposureTime;
    }
    public static boolean isFocused(float factor, double value){
        return false;
    }
    public static double getAperture(){
        double aperture = 0.9156264122064324;
        return aperture;
    }
    public static double adjustBrightness(double value){
        double brightness = 0.8700903115754252;
        return brightness;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        adjustBrightness(0.4164001310009734);
        setContentView(R.layout.junk3_onc1_nghcj98_activity_bcvmqut0);
    }
}
