/*
 * Shows a screen from its layout resource after calling isFarmReady, whose boolean result onCreate
 * does not keep.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uvgwgon2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFarmReady(-1908557010, 0.45238873149063885, 0.573611996607352);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_uvgwgon2);


    }

    /**
     * Returns false for every input.
     */
    public static boolean isFarmReady(int unforbiddenness, double underleather, double withstander) {
        return false;
    }




}
