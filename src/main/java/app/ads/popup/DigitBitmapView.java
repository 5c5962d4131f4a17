/*
 * Draws the digits of RouteLauncher.getModelId() as a row of white-tinted bitmap glyphs, with one
 * mipmap for each digit 0 to 9. The constructor does all the work once: it finds the tallest
 * glyph, maps each digit character to its bitmap and sums their widths. Later changes to the id
 * are therefore not shown. onMeasure reports that fixed size, and onDraw lays the glyphs out left
 * to right.
 */
package app.ads.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.ads.sdk.R;

import app.ads2.RouteLauncher;

public class DigitBitmapView extends View {

    /**
     * Glyphs in id order; repeats of a digit share the same Bitmap object.
     */
    private final List<Bitmap> bitmaps;
    private final Paint paint;
    private final Rect drawRect;

    /**
     * Largest sizes over all ten glyphs, not only the ones used; the height sets the row height.
     */
    private int maxBitmapWidth = 0;
    private int maxBitmapHeight = 0;
    private int calHeight = 0;
    private int calWidth = 0;

    private PorterDuffColorFilter colorFilter;

    public DigitBitmapView(Context context) {
        this(context, null);
    }

    public DigitBitmapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitBitmapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DigitBitmapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        bitmaps = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawRect = new Rect();

        paint.setStyle(Paint.Style.FILL);

        Drawable[] digits = new Drawable[10];
        digits[0] = ContextCompat.getDrawable(context, R.mipmap.inject_view_0);
        digits[1] = ContextCompat.getDrawable(context, R.mipmap.inject_view_1);
        digits[2] = ContextCompat.getDrawable(context, R.mipmap.inject_view_2);
        digits[3] = ContextCompat.getDrawable(context, R.mipmap.inject_view_3);
        digits[4] = ContextCompat.getDrawable(context, R.mipmap.inject_view_4);
        digits[5] = ContextCompat.getDrawable(context, R.mipmap.inject_view_5);
        digits[6] = ContextCompat.getDrawable(context, R.mipmap.inject_view_6);
        digits[7] = ContextCompat.getDrawable(context, R.mipmap.inject_view_7);
        digits[8] = ContextCompat.getDrawable(context, R.mipmap.inject_view_8);
        digits[9] = ContextCompat.getDrawable(context, R.mipmap.inject_view_9);

        for (int i = 0; i < 10; i++) {
            Drawable drawable = digits[i];
            // Drawables that are not BitmapDrawable, such as vector resources, are skipped and add
            // no size.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxBitmapWidth = Math.max(maxBitmapWidth, bitmap.getWidth());
                maxBitmapHeight = Math.max(maxBitmapHeight, bitmap.getHeight());
            }
        }

        String modelId = RouteLauncher.getModelId();
        // The height is the tallest glyph even when the id is empty; the width then stays 0, so
        // the view measures zero wide.
        calHeight = maxBitmapHeight;
        if (!TextUtils.isEmpty(modelId)) {
            for (int i = 0; i < modelId.length(); i++) {
                char c = modelId.charAt(i);
                try {
                    // A character that is not a digit makes parseInt throw and is skipped by the
                    // catch; for id "a17" only glyphs 1 and 7 are kept and calWidth is their two
                    // widths added.
                    Drawable drawable = digits[Integer.parseInt(String.valueOf(c))];
                    if (drawable instanceof BitmapDrawable) {
                        calWidth += ((BitmapDrawable) drawable).getBitmap().getWidth();
                        bitmaps.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // SRC_IN with opaque white keeps each glyph's alpha but paints every visible pixel white.
        colorFilter = new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    }

    public int getCalHeight() {
        return calHeight;
    }

    public int getCalWidth() {
        return calWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColorFilter(colorFilter);
        int offset = 0;
        for (Bitmap bitmap : bitmaps) {
            // Centers shorter glyphs vertically: with a tallest glyph of 40 px and one of 30 px, y
            // is (40 - 30) / 2 = 5.
            int y = (maxBitmapHeight - bitmap.getHeight()) / 2;

            drawRect.set(offset, y, offset + bitmap.getWidth(), y + bitmap.getHeight());
            canvas.drawBitmap(bitmap, null, drawRect, paint);
            // Glyphs abut with no spacing, so the last right edge equals calWidth.
            offset += bitmap.getWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent's measure specs asked for, so the view is always exactly
        // the size of the glyph row.
        setMeasuredDimension(calWidth, calHeight);
    }
}
