/*
 * Draws a dimmed overlay over originalRect and cuts a clear crop frame (frameRect) out of it, with
 * bitmap handles at the frame's corners and edge midpoints. Each touch goes through onTouchEvent
 * into processTouch: ACTION_DOWN picks a handle by hit-testing a square around the finger, and
 * ACTION_MOVE then resizes the frame through dragHandle and resizeFrame. A touch within 60 px of
 * the frame that hits no handle goes to a GestureDetector, whose scroll callback moves the whole
 * frame through moveFrame. Both paths keep the frame inside originalRect, inset by insetOffset,
 * and then notify the listener and redraw. init must run before resetFrame, which onSizeChanged
 * and setData(Matrix) call, because it creates both rectangles.
 */
package app.module.feature.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import util.DimenUtils;

import com.app.identify.R;

public class CropOverlayView extends View {
    private Paint overlayPaint;
    private Paint clearPaint;
    private Paint linePaint;
    private Bitmap cornerHandle;
    private Bitmap middleHandleHorizontal;
    private Bitmap middleHandleVertical;
    /**
     * Destination rectangles reused on every draw call, so drawing allocates no new RectF.
     */
    private RectF cornerRect = new RectF();
    private RectF handleRect = new RectF();
    private int handleLength;
    private int handleThickness;

    /**
     * Only the translation part of this matrix is read, in resetFrame.
     */
    private Matrix imageMatrix;
    /**
     * The live crop frame in view pixels; notifyFrameChanged hands out this same instance, while
     * getFrameRect hands out a copy.
     */
    private RectF frameRect;
    /**
     * Margin kept between the frame and originalRect by moveFrame and resizeFrame, and added to
     * the image translation in resetFrame.
     */
    public int insetOffset = 0;
    /**
     * Replaced in init; it sets the half-size of the touch hit square and, times 2.4, the smallest
     * frame width and height.
     */
    public int minFrameSize = 100;
    public int borderWidth = 6;
    /**
     * Bounds of the dimmed area, and the outer limit the frame is clamped to.
     */
    private RectF originalRect;

    public interface OnFrameChangeListener {
        void onFrameChanged(RectF frameRect);
    }

    private int overlayColor = Color.argb(180, 0, 0, 0);

    private OnFrameChangeListener frameChangeListener;

    /**
     * -1 means no handle is held; ACTION_DOWN sets a MODE_ value and ACTION_UP or ACTION_CANCEL
     * clears it.
     */
    private int touchMode = -1;

    // Which handle of the frame is being dragged
    private static final int MODE_TOP_LEFT = 1;
    private static final int MODE_TOP_RIGHT = 2;
    private static final int MODE_BOTTOM_RIGHT = 3;
    private static final int MODE_BOTTOM_LEFT = 4;
    private static final int MODE_LEFT = 5;
    private static final int MODE_TOP = 6;
    private static final int MODE_RIGHT = 7;
    private static final int MODE_BOTTOM = 8;


    private  GestureDetector gestureDetector;

    /**
     * onScroll distances are the previous position minus the current one, so moveFrame offsets the
     * frame by their negation.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            moveFrame(distanceX, distanceY);
            return true;
        }
    };

    /**
     * Hit square around the touch point, reused on every ACTION_DOWN.
     */
    private RectF touchRect = new RectF();
    private int cornerWidth ;
    private int cornerHeight;

    public CropOverlayView(Context context) {
        super(context);
        init();
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    /**
     * Buffer for the nine values that Matrix.getValues writes.
     */
    private float[] matrixValues = new float[9];

    private static final String TAG = CropOverlayView.class.getSimpleName();
    /**
     * Uses the measured size, so the frame is only meaningful once the view has been measured.
     */
    public void setData(Matrix matrix) {
        this.imageMatrix = matrix;
        resetFrame(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        this.frameChangeListener = listener;
    }

    /**
     * Default frame: symmetric margins of 12% of the width and 5% of the height. For w=1000,
     * h=2000 this gives 120,100,880,1900; with a matrix translation x of 50 and insetOffset 0,
     * left becomes 50 and right 950.
     */
    public void resetFrame(int w, int h) {
        frameRect.left = (int) (w * 0.12);
        frameRect.top = (int) (h * 0.05);
        if (imageMatrix != null) {
            // Align the frame with the translation of the displayed image
            imageMatrix.getValues(matrixValues);
            int left = (int)matrixValues[Matrix.MTRANS_X];
            int top = (int)matrixValues[Matrix.MTRANS_Y] + insetOffset;
            // The test reduces to a translation x of at least zero; a negative translation keeps
            // the percentage margin.
            if ((left+insetOffset) >= insetOffset ) {
                frameRect.left = (int)matrixValues[Matrix.MTRANS_X] + insetOffset;
            }
            if ( top >= insetOffset) {
                frameRect.top = (int)matrixValues[Matrix.MTRANS_Y] + insetOffset;
            }
        }

        // Right and bottom mirror left and top, so the frame stays centred in the view.
        frameRect.right = w - frameRect.left;
        frameRect.bottom = h - frameRect.top;
        // The reset frame also becomes the clamp bounds, so right after a reset nothing outside
        // the frame is dimmed and the frame cannot grow.
        originalRect.set(frameRect);
    }

    /**
     * A null argument leaves that rectangle unchanged; values are copied, so the caller's
     * rectangles are not kept. The listener is not notified here.
     */
    public void setData(RectF originImage, RectF cropRect) {
        if (originImage != null) {
            originalRect.left = originImage.left;
            originalRect.top = originImage.top;
            originalRect.right = originImage.right;
            originalRect.bottom = originImage.bottom;
        }
        if (cropRect != null) {
            frameRect.left = cropRect.left;
            frameRect.top = cropRect.top;
            frameRect.right = cropRect.right;
            frameRect.bottom = cropRect.bottom;
        }
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot change the drawn frame through it.
     */
    public RectF getFrameRect() {
        RectF rect = new RectF();
        rect.left = frameRect.left;
        rect.top = frameRect.top;
        rect.right = frameRect.right;
        rect.bottom = frameRect.bottom;
        return rect;
    }

    /**
     * Returns the live instance; changing it changes both drawing and clamping.
     */
    public RectF getOriginalRectF() { return originalRect; }

    @Override
    public void onDraw(Canvas canvas) {
        // CLEAR then erases the frame area from the dim fill; the software layer set in init gives
        // the view its own layer, so the erase affects only what this view drew.
        canvas.drawRect(originalRect, overlayPaint);

        // Punch the crop frame out of the dimmed overlay
        canvas.drawRect(frameRect, clearPaint);
        drawHandles(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame(w,h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A handle hit stops the parent from intercepting, so a scrolling container cannot take
        // over the drag.
        boolean isHandled = this.processTouch(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN && isHandled) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Touches near the frame that hit no handle move the whole frame
        float padding = 60f;
        RectF expandedRect = new RectF(
                frameRect.left - padding,
                frameRect.top - padding,
                frameRect.right + padding,
                frameRect.bottom + padding
        );
        if (!isHandled && expandedRect.contains(event.getX(), event.getY())) {
            getParent().requestDisallowInterceptTouchEvent(true);
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return isHandled;
    }

    /**
     * 2.4 times minFrameSize; for example, a minFrameSize of 50 px gives 120 px.
     */
    private float getMinimumFrameWidth() {
        return (minFrameSize * 2.4f);
    }

    private float getMinimumFrameHeight() {
        return (minFrameSize * 2.4f);
    }



    /**
     * Scales the handle bitmap into a handleLength by handleThickness box, with the sides swapped
     * for the vertical handle.
     */
    private void drawHandle(Canvas canvas, float left, float top, boolean isHorizontal) {
        handleRect.left = left;
        handleRect.top = top;
        if (isHorizontal) {
            handleRect.right = left + handleLength;
            handleRect.bottom = top + handleThickness;
        } else {
            handleRect.right = left + handleThickness;
            handleRect.bottom = top + handleLength;
        }

        canvas.drawBitmap(isHorizontal ? middleHandleHorizontal : middleHandleVertical, null, handleRect, null);
    }

    /**
     * Every bitmap is centred on its anchor point. The edge handles are drawn in the order top,
     * left, bottom, right.
     */
    private void drawHandles(Canvas canvas) {
        if (cornerHandle != null) {
            drawCorner(canvas, frameRect.left - cornerWidth / 2f, frameRect.top - cornerHeight / 2f);
            drawCorner(canvas, frameRect.right - cornerWidth / 2f, frameRect.top - cornerHeight / 2f);
            drawCorner(canvas, frameRect.right - cornerWidth / 2f, frameRect.bottom - cornerHeight / 2f);
            drawCorner(canvas, frameRect.left - cornerWidth / 2f, frameRect.bottom - cornerHeight / 2f);
        }

        if (middleHandleHorizontal != null) {
            drawHandle(canvas, frameRect.left + frameRect.width() / 2f - handleLength / 2f, frameRect.top - handleThickness / 2f, true);
            drawHandle(canvas, frameRect.left - handleThickness / 2f, frameRect.top + frameRect.height() / 2f - handleLength / 2f, false);
            drawHandle(canvas, frameRect.left + frameRect.width() / 2f - handleLength / 2f, frameRect.bottom - handleThickness / 2f, true);
            drawHandle(canvas, frameRect.right - handleThickness / 2f, frameRect.top + frameRect.height() / 2f - handleLength / 2f, false);
        }
    }

    private void drawCorner(Canvas canvas, float x, float y) {
        if (cornerHandle != null) {
            cornerRect.left = x;
            cornerRect.top = y;
            cornerRect.right = x + cornerWidth;
            cornerRect.bottom = y + cornerHeight;
            canvas.drawBitmap(cornerHandle, null, cornerRect, null);
        }
    }

    /**
     * endX and endY are added to the start point, so they act as offsets, not end coordinates.
     */
    private void drawLine(Canvas canvas, float startX, float startY, int endX, int endY) {
        canvas.drawLine(startX, startY, startX + endX, startY + endY, linePaint);
    }

    /**
     * Both rectangles are created here, before onSizeChanged can call resetFrame on them.
     */
    private void init() {
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(overlayColor);
        overlayPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);

        // Gives the view the offscreen layer that the CLEAR xfermode in onDraw erases.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        originalRect = new RectF();
        frameRect = new RectF();

        cornerHandle = ImageUtils.getBitmap(R.drawable.pub_identify_4_crop_corner_icon);

        middleHandleHorizontal = ImageUtils.getBitmap(R.drawable.pub_identify_4_crop_middle_icon);
        // The vertical edge handle is the horizontal bitmap rotated 90 degrees about its centre.
        middleHandleVertical = ImageUtils.rotate(middleHandleHorizontal, 90, middleHandleHorizontal.getWidth() / 2f, middleHandleHorizontal.getHeight() / 2f);

        cornerWidth = SizeUtils.dp2px(10);
        cornerHeight = SizeUtils.dp2px(10);
        handleLength = SizeUtils.dp2px(19);
        handleThickness = SizeUtils.dp2px(7);

        gestureDetector = new GestureDetector(getContext(), gestureListener);
        // These overwrite the field defaults of 100 and 6.
        minFrameSize = DimenUtils.dp(18);
        borderWidth = DimenUtils.dp(3);
    }

    /**
     * x and y are scroll distances, so a positive x moves the frame left. For example, with left
     * 110, originalRect.left 100, insetOffset 0 and x 30, the move would reach 80, so x shrinks to
     * 10 and left stops at 100.
     */
    private void moveFrame(float x, float y) {
        // Clamp the offset so the frame stays inside the original bounds
        if (x > 0) {
            if (frameRect.left - x < insetOffset + originalRect.left) {
                x = frameRect.left - (insetOffset + originalRect.left);
            }
        } else if (frameRect.right - x > originalRect.right - insetOffset) {
            x = insetOffset + (frameRect.right - originalRect.right);
        }

        if (y > 0) {
            if (frameRect.top - y < insetOffset + originalRect.top) {
                y = frameRect.top - insetOffset - originalRect.top;
            }
        } else if (frameRect.bottom - y > originalRect.bottom - insetOffset) {
            y = frameRect.bottom - originalRect.bottom + insetOffset;
        }
        frameRect.offset(-x, -y);
        notifyFrameChanged();
        invalidate();
    }

    private void notifyFrameChanged() {
        if (frameChangeListener != null) {
            frameChangeListener.onFrameChanged(frameRect);
        }
    }

    /**
     * Each axis is checked on its own: if the new size is below the minimum, that axis keeps its
     * old edges instead of snapping to the minimum. For example, with a minimum of 240, a frame
     * with top 100 and bottom 400, and the top dragged to 200, the height would be 200, so top
     * stays 100.
     */
    private void resizeFrame(float left, float top, float right, float bottom) {
        if (bottom - top < getMinimumFrameHeight()) {
            top = frameRect.top;
            bottom = frameRect.bottom;
        }

        if (right - left < getMinimumFrameWidth()) {
            left = frameRect.left;
            right = frameRect.right;
        }

        // Only after the size check is each edge clamped inside originalRect, less insetOffset.
        left = Math.max(insetOffset + originalRect.left, left);
        top = Math.max(insetOffset + originalRect.top, top);
        right = Math.min(originalRect.left + originalRect.width() - insetOffset, right);
        bottom = Math.min(originalRect.top + originalRect.height() - insetOffset, bottom);

        frameRect.set(left, top, right, bottom);
        notifyFrameChanged();
        invalidate();
    }

    /**
     * Each mode replaces only the edges that belong to the held handle with the touch coordinates.
     * With no handle held it returns false, which lets onTouchEvent pass the move to the gesture
     * detector.
     */
    private boolean dragHandle(MotionEvent event) {
        switch (touchMode) {
            case MODE_TOP_LEFT:
                resizeFrame(event.getX(), event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case MODE_TOP_RIGHT:
                resizeFrame(frameRect.left, event.getY(), event.getX(), frameRect.bottom);
                return true;
            case MODE_BOTTOM_RIGHT:
                resizeFrame(frameRect.left, frameRect.top, event.getX(), event.getY());
                return true;
            case MODE_BOTTOM_LEFT:
                resizeFrame(event.getX(), frameRect.top, frameRect.right, event.getY());
                return true;
            case MODE_LEFT:
                resizeFrame(event.getX(), frameRect.top, frameRect.right, frameRect.bottom);
                return true;
            case MODE_TOP:
                resizeFrame(frameRect.left, event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case MODE_RIGHT:
                resizeFrame(frameRect.left, frameRect.top, event.getX(), frameRect.bottom);
                return true;
            case MODE_BOTTOM:
                resizeFrame(frameRect.left, frameRect.top, frameRect.right, event.getY());
                return true;
            default:
                return false;
        }
    }

    /**
     * The hit square has a side of twice minFrameSize, and corners are tested before edge
     * midpoints, so on a small frame a corner wins when both fall in the square.
     */
    private boolean processTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float touchRadius = minFrameSize;
                touchRect.set(event.getX() - touchRadius, event.getY() - touchRadius, event.getX() + touchRadius, event.getY() + touchRadius);
                if (touchRect.contains(frameRect.left, frameRect.top)) {
                    touchMode = MODE_TOP_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top)) {
                    touchMode = MODE_TOP_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.bottom)) {
                    touchMode = MODE_BOTTOM_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.left, frameRect.bottom)) {
                    touchMode = MODE_BOTTOM_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.left, frameRect.top + frameRect.height() / 2f)) {
                    touchMode = MODE_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.left + frameRect.width() / 2f, frameRect.top)) {
                    touchMode = MODE_TOP;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top + frameRect.height() / 2f)) {
                    touchMode = MODE_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.left + frameRect.width() / 2f, frameRect.bottom)) {
                    touchMode = MODE_BOTTOM;
                    return true;
                }
                // A down that hits no handle returns false, so onTouchEvent decides whether it
                // starts a frame move.
                break;
            case MotionEvent.ACTION_MOVE:
                return this.dragHandle(event);

            // Releasing ends the drag; returning false still lets onTouchEvent pass the event to
            // the detector if it falls within the padded band.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchMode = -1;
                break;
        }
        return false;
    }
}
