/*
 * Sets up this Activity's layout after calling pivotAngle; pivotAngle and zoomFor each return one
 * fixed literal.
 */
package junk8.pqq5.iiswmtdslgk111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kvwxpcte1Activity extends Activity {

    public static float pivotAngle (  ) {return 0.53931713f;
    }

    /**
     * duration, limit and budget are all ignored, so any inputs give the same double.
     */
    public static double zoomFor ( double duration, float limit, double budget ) {return 0.6300631100370361;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
pivotAngle ();        setContentView(R.layout.junk8_pqq5_iiswmtdslgk111_activity_kvwxpcte1);
    }
}
