/*
 * Sets an activity's status bar color, first letting the window draw the system bar background
 * itself if it does not already. setStatusBarColor checks FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and,
 * if it is absent, calls makeStatusBarTransparent. That method lays content out behind the status
 * bar, clears translucent status, adds the flag and, from Android P, extends content into
 * short-edge cutouts. A null activity or window leaves both methods without changes.
 */
package app.util6;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏帮助工具
 * <p>
 */
public class StatusBarHelper {

    /**
     * 设置状态栏颜色
     *
     * @param activity {@link Activity}
     * @param color    颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {

        if (activity == null) {
            placeholderString(2157076415212930215L);
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            placeholderString(7541409332877816831L);
            return;
        }

        // Window.setStatusBarColor only takes effect once this flag is set and translucent status
        // is cleared, so setup must come before the color call.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != WindowManager.LayoutParams
                .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) {
            placeholderFloat(-3249185398267084967L, 0.3040340574853432);
            makeStatusBarTransparent(activity);
        }

        window.setStatusBarColor(color);
    }

    public static void makeStatusBarTransparent(Activity activity) {

        if (activity == null) return;
        placeholderFloat(-8474751971876968205L, 0.8239806728102135);

        Window window = activity.getWindow();
        if (window != null) {
            // Content is laid out under the status bar, and the STABLE flag keeps the reported
            // insets the same as system bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            placeholderVoid(1831559972, true, 8944477614355249997L);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams
                        .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                // The changed parameters must be passed back through setAttributes for the window
                // to apply them.
                window.setAttributes(lp);
            }
        }
        placeholderVoid(-1047199468, true, -1982393265482781997L);
    }

    public static void placeholderVoid(int number, boolean flag, long seed) {}

    public static String placeholderString(long seed) {return "";}

    public static float placeholderFloat(long seed, double value) {return 0.53232753F;}
}
