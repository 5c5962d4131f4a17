/*
 * On creation calls scoreFor and then inflates a layout; queryText, resultCount and scoreFor each
 * return a literal and read none of their parameters.
 */
package junk8.wrjex2.ieicdincxkak5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qknjon0Activity extends Activity {

    public static String queryText ( boolean alpha, int width, long level ) {return "rpp";
    }

    /**
     * A null callback string is accepted, since the argument is never used.
     */
    public static int resultCount ( float title, int width, String callback ) {return 1192913004;
    }

    public static double scoreFor ( float width, int capacity ) {return 0.0927533278915239;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// The score returned does not depend on the width or capacity given.
scoreFor (0.66183376f, 20806672);        setContentView(R.layout.junk8_wrjex2_ieicdincxkak5_activity_qknjon0);
    }
}
