/*
 * Shows a before/after comparison in which a cartoon-style sample image fills the view and an
 * original sample image is drawn over it only to the right of a vertical split line that the user
 * drags. The constructor decodes the default image pair and the slider handle image. onSizeChanged
 * centres the split, and onLayout records the size that the rounded clip needs. Each onDraw
 * rescales both bitmaps, then draws them, the line, the handle and a tip bubble. A touch-down on
 * the handle strip claims the gesture, and later moves shift the split, clear the tip and redraw.
 */
package app.guide.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.pub.identify.R;

public class CartoonPreviewView extends View {
    private static final String TAG = "Preview";

    /**
     * Copied from the layout in onLayout and read only by setRound, so before the first layout
     * both are 0 and no rounded clip is applied.
     */
    private int viewWidth;
    private int viewHeight;

    private Bitmap cartoonBitmap;
    private Bitmap originalBitmap;

    private Paint bitmapPaint;

    private Paint linePaint;

    private Bitmap sliderBitmap;
    private Rect previewRect;
    private int handleWidth;
    private int handleHeight;
    private Rect handleRect;

    private Paint textPaint;
    private Paint tipBgPaint;

    /**
     * X position of the divider in view pixels: the cartoon shows to its left and the original to
     * its right. It starts at half the width after a size change and then follows drags.
     */
    private int splitX;
    private boolean showTip = true;

    public CartoonPreviewView(Context context) {
        this(context, null);
    }

    public CartoonPreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartoonPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sample_cartoon_1);
        originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sample_1);

        sliderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_btn);

        bitmapPaint = new Paint();

        linePaint = new Paint();
        linePaint.setColor(0xffffffff);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1.5f));

        handleWidth = SizeUtils.dp2px(25);
        handleHeight = handleWidth;

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff755ab3));
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setAntiAlias(true);

        tipBgPaint = new Paint();
        tipBgPaint.setAntiAlias(true);
        tipBgPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        tipBgPaint.setStyle(Paint.Style.FILL);
    }

    // Clips the canvas to a rounded rectangle when the view is large enough for the corners.
    private void setRound(Canvas canvas) {
        int radius = SizeUtils.dp2px(10);
        // Math.max(1, 1) is 1, so both minimums are twice the radius; for example, a 10dp radius
        // at 3x density is 30px, which gives a 60px minimum each way.
        int minWidth = (radius * Math.max(1, 1)) + (radius * Math.max(1, 1));
        int minHeight = (radius * Math.max(1, 1)) + (radius * Math.max(1, 1));
        if (viewWidth <= minWidth || viewHeight <= minHeight) {
            return;
        }
        Path path = new Path();
        // The path runs clockwise along the edges, and each quadTo uses the corner point as its
        // control point to round that corner.
        path.moveTo(radius, 0);
        path.lineTo(viewWidth - radius, 0);
        path.quadTo(viewWidth, 0, viewWidth, radius);
        path.lineTo(viewWidth, viewHeight - radius);
        path.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);
        path.lineTo(radius, viewHeight);
        path.quadTo(0, viewHeight, 0, viewHeight - radius);
        path.lineTo(0, radius);
        path.quadTo(0, 0, radius, 0);
        canvas.clipPath(path);
    }

    private boolean hitTest(float x, float y, Rect rect) {
        return rect != null && x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    // Scales the bitmap so that it covers the whole view.
    private Bitmap scaleBitmap(Bitmap bitmap) {
        // If the bitmap is relatively narrower than the view it is scaled to the view width,
        // otherwise to the view height, so the other side overflows. For example, a 1000x2000
        // bitmap in a 500x500 view has ratio 0.5 < 1, scales by 0.5 to 500x1000, and onDraw
        // centres it at top -250.
        float bitmapAspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        float viewAspectRatio = (float) getWidth() / (float) getHeight();
        float scaleWidth = (float) getWidth() / (float) bitmap.getWidth();
        float scaleHeight = (float) getHeight() / (float) bitmap.getHeight();

        Matrix matrix = new Matrix();
        if (bitmapAspectRatio < viewAspectRatio) {
            matrix.postScale(scaleWidth, scaleWidth);
        } else {
            matrix.postScale(scaleHeight, scaleHeight);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void updateHandleRect() {
        // A full-height strip handleWidth wide centred on splitX, so a press anywhere along the
        // line's column, not only on the handle image, can start a drag.
        int left = splitX - handleWidth / 2;
        handleRect = new Rect(left, 0, left + handleWidth, getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {

        setRound(canvas);

        updateHandleRect();

        // The scaled copy replaces the field, so each later draw scales an already fitted bitmap
        // again.
        cartoonBitmap = scaleBitmap(cartoonBitmap);
        int cartoonLeft = (getWidth() - cartoonBitmap.getWidth()) / 2;
        int cartoonTop = (getHeight() - cartoonBitmap.getHeight()) / 2;
        canvas.drawBitmap(cartoonBitmap, cartoonLeft, cartoonTop, bitmapPaint);

        // save/restore confines the right-side clip to the original image, so the line, handle and
        // tip are not clipped by it, while the rounded clip from setRound still applies.
        canvas.save();

        originalBitmap = scaleBitmap(originalBitmap);
        canvas.clipRect(splitX, 0, getWidth(), getHeight());
        int originalLeft = (getWidth() - originalBitmap.getWidth()) / 2;
        int originalTop = (getHeight() - originalBitmap.getHeight()) / 2;
        canvas.drawBitmap(originalBitmap, originalLeft, originalTop, bitmapPaint);

        canvas.restore();

        canvas.drawLine(splitX, 0, splitX, getHeight(), linePaint);

        if (previewRect == null) {
            previewRect = new Rect();
        }
        previewRect.left = splitX - handleWidth / 2;
        // Centres the handle vertically, then moves it down a quarter of the height; for example,
        // height 800 with a 75px handle gives top (800-75)/2+200 = 562.
        previewRect.top = (getHeight() - handleHeight) / 2 + getHeight() / 4;
        previewRect.right = previewRect.left + handleWidth;
        previewRect.bottom = previewRect.top + handleHeight;
        canvas.drawBitmap(sliderBitmap, null, previewRect, bitmapPaint);


        if (showTip) {
            String text = getResources().getString(R.string.pub_identify_cartoon_preview_tip);

            Rect previewCenterTipBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), previewCenterTipBounds);
            int textWidth = previewCenterTipBounds.width();
            int textHeight = previewCenterTipBounds.height();

            Rect tipBgRect = new Rect();
            // The bubble sits 6dp right of the line with its bottom 12dp above the handle, with
            // 12dp padding on each side horizontally and 8dp above and below the text.
            tipBgRect.left = splitX + SizeUtils.dp2px(6);
            tipBgRect.bottom = previewRect.top - SizeUtils.dp2px(12);
            tipBgRect.top = tipBgRect.bottom - textHeight - SizeUtils.dp2px(16);
            tipBgRect.right = tipBgRect.left + textWidth + SizeUtils.dp2px(24);
            canvas.drawRoundRect(new RectF(tipBgRect), SizeUtils.dp2px(10), SizeUtils.dp2px(10), tipBgPaint);

            // Places the baseline so the font's top-to-bottom metric box is centred in the bubble:
            // the bubble centre plus half the metric height, minus the bottom metric.
            int y = tipBgRect.top + tipBgRect.height() / 2 + (textPaint.getFontMetricsInt().bottom - textPaint.getFontMetricsInt().top) / 2 - textPaint.getFontMetricsInt().bottom;
            canvas.drawText(text, tipBgRect.left + SizeUtils.dp2px(12), y, textPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        splitX = getWidth() / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // handleRect is built in onDraw, so before the first draw it is null and hitTest
                // returns false. A consumed down is what lets the following move events reach this
                // method.
                if (hitTest(event.getX(), event.getY(), handleRect)) {
                    // Keeps a parent container from taking over the horizontal drag once it has
                    // begun on the handle.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps splitX more than handleWidth away from each edge; moves outside that band
                // are ignored and the line stays at its last position. showTip is not set back to
                // true anywhere in this class.
                if (event.getX() > handleWidth && event.getX() < getWidth() - handleWidth) {
                    splitX = (int) event.getX();
                    showTip = false;
                    invalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Type 1 and any unknown value pick the first pair. The newly loaded bitmaps stay unscaled
     * until the next onDraw rescales them.
     */
    public void setSampleType(int sampleType) {
        switch (sampleType) {
            case 1:
            default:
                originalBitmap = loadBitmap(R.drawable.pub_identify_4_sample_1);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_1);
                break;
            case 2:
                originalBitmap = loadBitmap(R.drawable.pub_identify_4_sample_2);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_2);
                break;
            case 3:
                originalBitmap = loadBitmap(R.drawable.pub_identify_4_sample_3);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_3);
                break;
        }
        invalidate();
    }
}
