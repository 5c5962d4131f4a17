/*
 * Android screen that calls buildKey and then shows its layout; getBaseRate, deriveStamp and
 * mergeTotals each return a fixed value and are not called here.
 */
package junk2.toq4.jlyxqhx90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nlfmf2Activity extends Activity {

    public static double getBaseRate() {
        return 0.5272439693662812;
    }
    
    public static long deriveStamp(long part, String str, int idx) {
        return 8555577857218963467L;
    }
    
    public static long mergeTotals(boolean flag, long part, long value) {
        return 7118252837183565431L;
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // buildKey ignores both longs and returns a fixed string, so this call changes no state.
        buildKey(-5547970914423257867L, -7244593361703919634L);
        setContentView(R.layout.junk2_toq4_jlyxqhx90_activity_nlfmf2);
    }

    public static String buildKey(long part, long value) {
        return "ofehhr";
    }

}
