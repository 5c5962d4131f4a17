/*
 * Looks up the vendor class by reflection, so any failure counts as no notch. The height is
 * reported only when the check succeeds.
 */
package app.notch;

import android.view.Window;

import screen.BaseNotchScreen;

/**
 * vivo (Android 8): android.util.FtFeature.isFeatureSupport(0x20) marks a notch, which is 27dp
 * tall.
 */
public class AdCallbacks extends BaseNotchScreen {

    @Override
    public boolean hasNotch(Window window) {
        try {
            Class<?> feature = Class.forName("android.util.FtFeature");
            return (boolean) feature.getMethod("isFeatureSupport", int.class).invoke(null, 0x20);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getNotchHeight(Window window) {
        // The dp value is scaled by the display density: at density 3.0 this gives 81 pixels, and
        // the cast drops any fraction.
        return hasNotch(window) ? (int) (27 * window.getContext().getResources().getDisplayMetrics().density) : 0;
    }
}
