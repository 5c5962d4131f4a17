package result;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import callback2.ActivityChecker;

/**
 * The app's notch checker for ScreenUtil: an activity whose window has a display cutout takes the cutout's
 * top inset instead of the status bar height.
 */
public class ResultItem implements ActivityChecker {

    @Override
    public boolean canShow(Activity activity) {
        return getCutout(activity) != null;
    }

    @Override
    public int getStatus(Activity activity) {
        DisplayCutout cutout = getCutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout getCutout(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
