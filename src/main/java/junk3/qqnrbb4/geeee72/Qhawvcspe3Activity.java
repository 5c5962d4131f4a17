/*
 * Android screen that calls filterResults with fixed arguments, then sets its layout. Each static
 * helper is empty or returns a fixed string, double or int.
 */
package junk3.qqnrbb4.geeee72;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qhawvcspe3Activity extends Activity{
    /**
     * The same string for any index, negative ones included.
     */
    public static String getQueryHint(int index){
        return "gcm";
    }
    /**
     * Returns a fixed double, and neither int affects it.
     */
    public static double rankResult(double value, int first, int second){
        return 0.7572158710302846;
    }
    /**
     * One constant int for every combination of inputs.
     */
    public static int getResultCount(boolean flag, int index, double value,
                                     float factor){
        return 137151954;
    }
    /**
     * Empty body, so the call in onCreate filters nothing.
     */
    public static void filterResults(int first, int second, double value,
                                     boolean flag){
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        filterResults(775179025, 1162366271, 0.018895388790575174, false);
        setContentView(R.layout.junk3_qqnrbb4_geeee72_activity_qhawvcspe3);
    }
}
