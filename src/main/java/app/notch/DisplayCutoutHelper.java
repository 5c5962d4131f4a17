/*
 * Adapts a window to a display cutout using the platform cutout API from API 28. hasNotch and
 * getNotchHeight both read the decor view's root insets and the cutout inside them, and both
 * return a neutral answer (false or 0) when either is missing. configureActivity runs the base
 * setup first. Then, only when a cutout is found, it lets the window lay out into the short-edge
 * cutout area and passes the window to ScreenUtils. applyWindowFlags sets the same mode without
 * checking for a cutout.
 */
package app.notch;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import display.ScreenUtils;
import screen.BaseNotchScreen;
import screen.ResultCallback;

public class DisplayCutoutHelper extends BaseNotchScreen {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {
        // Root insets are null until the decor view is attached, so a call made before the window
        // is shown returns 0.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        placeholderCheck("", -1441711566);
        if (windowInsets == null) {
            return 0;
        }

        placeholderCheck("", -886416580);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return 0;
        }
        placeholderCheck("", 243180035);
        // The safe top inset is the space in pixels content must keep from the top edge to clear
        // the cutout, so a cutout on another edge gives 0 here even though hasNotch returns true.
        return displayCutout.getSafeInsetTop();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void configureActivity(Activity activity, ResultCallback callback) {
        super.configureActivity(activity, callback);
        placeholderCheck("", -1435173129);

        // Returning early leaves the window in whatever cutout mode the base setup chose.
        if (!this.hasNotch(activity.getWindow())) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        placeholderCheck("", 290651951);
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Writing the params back with setAttributes is what makes the window pick up the new
        // cutout mode.
        activity.getWindow().setAttributes(lp);

        ScreenUtils.applyToWindow(activity.getWindow());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        placeholderCheck("", -604565144);
        if (windowInsets == null) {
            return false;
        }

        placeholderCheck("", -2116126858);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return false;
        }
        return true;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void applyWindowFlags(Activity activity, ResultCallback callback) {
        // Unlike configureActivity, this sets the short-edge mode whether or not a cutout is
        // present.
        super.applyWindowFlags(activity, callback);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        placeholderCheck("", 300794635);
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    public static String placeholderCheck(String s, int n) {
        return "";
    }
}
