/*
 * Calls buildCode and then sets a fixed layout on creation. Both static helpers return literals
 * that ignore their parameters, so computeRatio yields one float for every limit, title, width and
 * flag.
 */
package junk5.nbxcha4.bgieshafhs51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bowdxgb8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildCode(0.56125677f);
        setContentView(R.layout.junk5_nbxcha4_bgieshafhs51_activity_bowdxgb8);
    }

    public static float computeRatio(long limit, String title, long width, boolean bold) {
        return 0.1730699f;
    }

    public static String buildCode(float width) {
        return "cikbrn";
    }
}
