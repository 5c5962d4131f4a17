package junk3.bg3.qkcroatniapf109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Myoab7Activity extends Activity {
    public static boolean checkToken(int tokenSize, String seedValue) {
        // Always rejects; the arguments are ignored.
        return false;
    }

    public static double scaleDouble(boolean skew) {
        // Returns a fixed value; the argument is ignored.
        return 0.4799863657641187;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // checkToken rejects every input and its result is ignored, so the activity sets its
        // layout regardless.
        checkToken(1582089619, "dufafpe");

        setContentView(R.layout.junk3_bg3_qkcroatniapf109_activity_myoab7);
    }
}
