package util;

import android.content.Context;

/**
 * Sizes of the ad mark in pixels.
 */
public class ApiConfig {

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }
}
