/*
 * Shows a single screen backed by a layout resource after calling getStampValue and ignoring the
 * value. getStampValue returns one fixed long whatever threshold it is given.
 */
package junk6.xr4.ieqepnty76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xvkeyjtw1Activity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getStampValue(0.31245744f);
        setContentView(R.layout.junk6_xr4_ieqepnty76_activity_xvkeyjtw1);
    }

    public static long getStampValue(float threshold) {
        return 2960048274094634738L;
    }
}
