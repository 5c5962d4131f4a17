package app.notch;

import android.view.Window;

import screen.BaseNotchScreen;

/**
 * Devices without a notch (and systems before Android 8): only the window flags.
 */
public class DefaultImmersiveImpl extends BaseNotchScreen {

    @Override
    public boolean hasNotch(Window window) {
        return false;
    }

    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }
}
