/*
 * Reads the property through the hidden SystemProperties.getInt by reflection. Only a value of
 * exactly 1 counts as a notch, and any reflection failure counts as none. The height is the
 * platform's notch_height dimension, or 0 when there is no notch or the resource is missing.
 */
package app.notch;

import android.content.res.Resources;
import android.view.Window;

import screen.BaseNotchScreen;

/**
 * Xiaomi (Android 8): the system property ro.miui.notch marks a notch; its height is the
 * system dimension notch_height.
 */
public class MiuiImmersiveImpl extends BaseNotchScreen {

    @Override
    public boolean hasNotch(Window window) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // An unset property gives the default 0, so it counts as no notch.
            return (int) properties.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getNotchHeight(Window window) {
        Resources res = window.getContext().getResources();
        int id = res.getIdentifier("notch_height", "dimen", "android");
        return hasNotch(window) && id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
