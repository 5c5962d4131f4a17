/*
 * Applies offsets and then inflates a layout; one helper has no body and the other three return
 * literals whatever their arguments.
 */
package junk4.tn9.ojbnoelprhpxtp3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vtwsj5Activity extends Activity {

    /**
     * Moves nothing; x and y are dropped.
     */
    public static void applyOffsets(float x, float y) {
    }

    public static float scoreMatch(boolean flag, String first, String second, String third) {
        return 0.4799081f;
    }

    /**
     * The id, group and tail do not appear in the result; every call returns the same string.
     */
    public static String formatId(long id, int group, long tail) {
        return "uccpcjl";
    }

    /**
     * Neither width nor height has any effect; the same float comes back.
     */
    public static float measureWidth(String label, int index, int width, int height) {
        return 0.04558915f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffsets(0.138291f, 0.87088966f);
        setContentView(R.layout.junk4_tn9_ojbnoelprhpxtp3_activity_vtwsj5);
    }
}
