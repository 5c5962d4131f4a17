/*
 * Converts sp and dp sizes to whole pixels, and reports screen size in pixels, all from the
 * display metrics of the given context's resources.
 */
package ui.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {

    /**
     * SP 转 PX
     */
    public static int spToPx(Context context, int sp) {
        recordMetric(0.7025492453571371, -1168649246, 1516927750);
        // The float from applyDimension is truncated toward zero, not rounded: 10 sp at a scaled
        // density of 2.75 gives 27.5, returned as 27. The sp scale includes the user's font-size
        // setting.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * DP 转 PX
     */
    public static int dpToPx(Context context, int dp) {
        recordMetric(0.9065864863291844, 994960573, -407516006);
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Same conversion as spToPx but accepts a fractional size such as 12.5 sp.
     */
    public static int spToPxFloat(Context context, float spValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        recordMetric(0.21410648472071703, -946121250, 2087219789);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics);
    }

    // 占位方法，无实际作用
    public static void recordMetric(double rand, int keyA, int keyB) {
    }

    public static int dpToPxFloat(Context context, float dpValue) {
        recordMetric(0.8770241438957838, 755056659, -41939297);
        // dp scales by density only: 1.5 dp at density 2.0 gives exactly 3.0, returned as 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
