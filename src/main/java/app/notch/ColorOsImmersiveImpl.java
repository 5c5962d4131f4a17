package app.notch;

import android.view.Window;

import screen.BaseNotchScreen;

/**
 * OPPO (Android 8): the system feature com.oppo.feature.screen.heteromorphism marks a notch,
 * which is 80px tall on every such device.
 */
public class ColorOsImmersiveImpl extends BaseNotchScreen {

    @Override
    public boolean hasNotch(Window window) {
        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    public int getNotchHeight(Window window) {
        return hasNotch(window) ? 80 : 0;
    }
}
