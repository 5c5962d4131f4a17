package app.device;

import android.content.Context;

/**
 * Status bar facts and the switch for immersive window set-up.
 */
public class ScreenUtils2 {

    /** Whether notch screens get the immersive window flags (ScreenHelper switches it). */
    public static boolean immersiveEnabled;

    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
