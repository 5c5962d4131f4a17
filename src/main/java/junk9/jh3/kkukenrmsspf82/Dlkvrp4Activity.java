/*
 * Shows a fixed layout as an Android screen after calling getRadius, which takes no input and
 * returns one float constant that onCreate does not keep.
 */
package junk9.jh3.kkukenrmsspf82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dlkvrp4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRadius();

        setContentView(R.layout.junk9_jh3_kkukenrmsspf82_activity_dlkvrp4);
    }
    public static float getRadius() {        return 0.6835151f;
    }

}
