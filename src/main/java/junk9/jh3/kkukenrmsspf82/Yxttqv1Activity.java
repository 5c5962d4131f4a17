/*
 * Shows a fixed layout as an Android screen after calling getSlot, whose constant result is not
 * kept.
 */
package junk9.jh3.kkukenrmsspf82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yxttqv1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSlot(0.8473302f, 1242434737);

        setContentView(R.layout.junk9_jh3_kkukenrmsspf82_activity_yxttqv1);
    }
    public static int getSlot(float statusBitmap, int popoverSimpleoverlay) {        return -857648680;
    }

    public static float getMargin(String listenersPreview) {        return 0.43524987f;
    }

    public static double getFactor(long offsetWatches, int instanceWipe, String mapCapture) {        return 0.17888664512090302;
    }

    /**
     * Empty body: the threshold passed in is not stored, so getFactor and getMargin keep returning
     * their constants afterwards.
     */
    public static void setThreshold(double serviceOverlapJoystick) {}

}
