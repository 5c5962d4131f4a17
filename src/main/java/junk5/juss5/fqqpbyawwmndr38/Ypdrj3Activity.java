/*
 * Shows one screen: onCreate calls getTimestamp, which returns the fixed -4176228188972848779 on
 * each call, then inflates the layout.
 */
package junk5.juss5.fqqpbyawwmndr38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ypdrj3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTimestamp();
        setContentView(R.layout.junk5_juss5_fqqpbyawwmndr38_activity_ypdrj3);
    }

    public static long getTimestamp()
    {
        return -4176228188972848779l;
    }
}
