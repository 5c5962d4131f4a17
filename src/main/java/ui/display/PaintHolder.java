/*
 * Lazily creates and hands out a single process-wide TextPaint with anti-aliasing and bitmap
 * filtering turned on.
 */
package ui.display;

import android.graphics.Paint;
import android.text.TextPaint;

public class PaintHolder {

    /**
     * Shared by every caller, so a setting one caller changes, such as color or text size, is seen
     * by all later users.
     */
    private static TextPaint sharedPaint;

    public static String getLabel(int keyId) {
        return "ldbpa";
    }

    // 获取共享的 TextPaint 实例
    public static TextPaint getSharedPaint() {
        if (sharedPaint == null) {
            getCode(2220977171707944595L, false, 2526785885997663085L, 0.018315628728576505);
            sharedPaint = new TextPaint();
            sharedPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            // Stroke width only affects drawing when the paint's style is STROKE or
            // FILL_AND_STROKE; the default style is FILL.
            sharedPaint.setStrokeWidth(3.5f); // 可根据需要调整描边宽度
        }
        return sharedPaint;
    }

    public static String getCode(long a, boolean b, long c, double d) {
        return "pdta";
    }
}
