/*
 * Calls isRunning and then sets the content view; the four static helpers are independent,
 * returning constants or, in tick, doing nothing, so no call order is needed.
 */
package junk8.pqq5.iiswmtdslgk111;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jblup5Activity extends Activity {

    public static float speedFor ( float level, int capacity, boolean total ) {return 0.5647608f;
    }

    public static boolean isRunning ( double seconds, int score, boolean alpha, boolean budget ) {return true;
    }

    /**
     * The body is empty and there is no field for it to advance.
     */
    public static void tick (  ) {}

    public static int slotFor ( int volume, String bucket, long duration, boolean margin ) {return -770005703;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// isRunning returns true whatever the seconds, score or flags.
isRunning (0.4794313123265551, -7137134, true, true);        setContentView(R.layout.junk8_pqq5_iiswmtdslgk111_activity_jblup5);
    }
}
