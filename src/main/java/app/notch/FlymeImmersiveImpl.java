/*
 * Reads the vendor flag by reflection, so a missing class or field means no notch. The height
 * comes from a platform dimension looked up by name. It is 0 when the flag is false or when
 * getIdentifier finds no such resource and returns 0.
 */
package app.notch;

import android.content.res.Resources;
import android.view.Window;

import screen.BaseNotchScreen;

/**
 * Meizu (Android 8): flyme.config.FlymeFeature.IS_FRINGE_DEVICE marks a notch; its height is
 * the system dimension fringe_height.
 */
public class FlymeImmersiveImpl extends BaseNotchScreen {

    @Override
    public boolean hasNotch(Window window) {
        try {
            return Class.forName("flyme.config.FlymeFeature").getDeclaredField("IS_FRINGE_DEVICE").getBoolean(null);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getNotchHeight(Window window) {
        Resources res = window.getContext().getResources();
        int id = res.getIdentifier("fringe_height", "dimen", "android");
        return hasNotch(window) && id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
