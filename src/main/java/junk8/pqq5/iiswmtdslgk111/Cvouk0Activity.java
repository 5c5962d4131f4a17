/*
 * Calls capacityFor and then sets this Activity's view from a layout resource; its five static
 * helpers hold no fields and return literals, except logEvent, which has an empty body.
 */
package junk8.pqq5.iiswmtdslgk111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cvouk0Activity extends Activity {

    /**
     * Returns false for every segment count, zero and negatives alike.
     */
    public static boolean isOpen ( int segments ) {return false;
    }

    public static int indexOfKey ( String height, int size, long duration ) {return -830457262;
    }

    public static void logEvent ( String speed, long level, float capacity ) {}

    public static double fractionOf ( long angle ) {return 0.5353018684021115;
    }

    /**
     * Both sizes are ignored, and the result is always the same negative int.
     */
    public static int capacityFor ( int size, float size2 ) {return -1621009121;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
capacityFor (702982373, 0.2380377f);        setContentView(R.layout.junk8_pqq5_iiswmtdslgk111_activity_cvouk0);
    }
}
