/*
 * Android screen that calls formatReport with fixed arguments and then shows its layout; the other
 * static helpers each return a fixed value without reading their parameters.
 */
package junk2.vmrkg9.pdofmvunlchp9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Raqxawxig2Activity extends Activity {
    
    public static boolean isActive(float scale) {
        return true;
    }
    
    public static long getCapacity(int count, float speed) {
        return 2980187266693031998L;
    }
    
    public static long getOffset(long index) {
        return 6329832473905765285L;
    }

    public static long getLimit(double score, boolean flag) {
        return -4145379523234328943L;
    }
    
    /**
     * Returns one fixed string; start, end, duration and index are not read, so an end below start
     * gives the same result as the call in onCreate.
     */
    public static String formatReport(double start, double end, double duration, long index) {
	return "smnvqpvof";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        formatReport(0.6955718122946423, 0.3439521943806271, 0.6630856939752457, -5801234077040682672L);
        setContentView(R.layout.junk2_vmrkg9_pdofmvunlchp9_activity_raqxawxig2);
    }
}
