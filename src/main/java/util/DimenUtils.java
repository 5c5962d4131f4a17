/*
 * Converts dp to whole pixels using the system-wide display density, rounded to nearest.
 */
package util;

import android.content.res.Resources;

public class DimenUtils {
    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
