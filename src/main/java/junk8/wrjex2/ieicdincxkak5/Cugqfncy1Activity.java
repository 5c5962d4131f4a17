/*
 * Sets the layout first and then calls isPaid; the five static helpers return literals unrelated
 * to their arguments, and sendReceipt has an empty body, so none of them touches the network or
 * shared state.
 */
package junk8.wrjex2.ieicdincxkak5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cugqfncy1Activity extends Activity {

    public static int discountCode ( boolean player, boolean discount ) {return 470678152;
    }

    public static boolean isPaid (  ) {return false;
    }

    public static boolean isValid ( float limit, boolean priority, boolean speed, String name ) {return true;
    }

    public static float totalFor ( int segments, String height, String capacity, long duration ) {return 0.706326f;
    }

    /**
     * The url argument is not read, so a null url raises no error.
     */
    public static void sendReceipt ( String url ) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// isPaid always gives false here, and nothing branches on it.
setContentView(R.layout.junk8_wrjex2_ieicdincxkak5_activity_cugqfncy1);isPaid ();
    }
}
