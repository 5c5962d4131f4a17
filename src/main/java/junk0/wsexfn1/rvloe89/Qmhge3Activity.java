/*
 * Shows a screen from its layout resource after calling computePerchLoad and not keeping the
 * double it returns.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qmhge3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computePerchLoad(false, 465160794, -1672746335);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_qmhge3);


    }

    /**
     * Neither int argument is read, so any values, including the extremes of the range, give the
     * same constant.
     */
    public static double computePerchLoad(boolean senile, int bifurcation, int turbulence) {
        return 0.41653655384916943;
    }




}
