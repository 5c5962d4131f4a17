/*
 * Draws a dimmed overlay with a transparent crop rectangle and L-shaped corner marks, and lets the
 * user resize the rectangle by dragging a corner or move it by dragging inside it. Touch events go
 * first to onHandleTouch, which picks a corner on ACTION_DOWN and resizes through dragHandle and
 * setFrameBounds on ACTION_MOVE. Touches near the frame that grab no corner go to a
 * GestureDetector, whose onScroll calls moveFrame. Every change is kept at least framePadding from
 * the view edges, triggers a redraw and is reported to the listener. The frame is re-centred by
 * resetFrame on size changes and in setData.
 */
package app.module.feature.ui.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import util.DimenUtils;

public class CropView2 extends View {

    private static final String TAG = CropView2.class.getSimpleName();

    /**
     * Handle ids stored in activeHandle; -1 there means no corner is being dragged.
     */
    private static final int TOP_LEFT_HANDLE = 1;
    private static final int TOP_RIGHT_HANDLE = 2;
    private static final int BOTTOM_RIGHT_HANDLE = 3;
    private static final int BOTTOM_LEFT_HANDLE = 4;

    // 回调监听接口
    public interface OnFrameChangeListener {
        void onFrameChanged(RectF newFrameRect);
    }

    public CropView2(Context context) {
        super(context);
        initialize();
    }

    public CropView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public CropView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize();
    }

    /**
     * Minimum gap in pixels between the frame and each view edge, enforced by moveFrame and
     * setFrameBounds.
     */
    public int framePadding = 20;

    /**
     * Length of each corner arm, half-size of the corner hit area, and the base of the minimum
     * frame size.
     */
    public int cornerSize = 100;

    public int strokeWidth = 6;

    private int overlayColor = Color.argb(180, 0, 0, 0);

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 手势检测器
    private GestureDetector gestureDetector;

    // 按下点周围的触摸范围，用来判断是否命中拐角
    private RectF touchRect = new RectF();
    // 当前活动的手柄（拖动中）
    private int activeHandle = -1;
    // 矩形保存  将要裁剪图片  的显示区域
    private RectF frameRect = new RectF();

    /**
     * Reused buffer for Matrix.getValues; indices 2 and 5 hold the x and y translation.
     */
    private float[] matrixValues = new float[9];

    // 图片的显示矩阵
    private Matrix imageMatrix;

    // 监听裁剪框大小的事件
    private OnFrameChangeListener frameChangeListener;

    private void initialize() {
        // A software layer gives the view its own bitmap, so the CLEAR paint punches a transparent
        // hole in the overlay instead of drawing an opaque rectangle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        // 设定 handle 的大小，方便拖动
        cornerSize = DimenUtils.dp(18);
        strokeWidth = DimenUtils.dp(3);
    }

    // 框的最小高度在cornersize
    private float getMinimumFrameHeight() {
        // With cornerSize 48 px the frame cannot shrink below 115.2 px, so the four corner marks
        // never overlap.
        return cornerSize * 2.4f;
    }
    // 框的最小宽度在cornersize
    private float getMinimumFrameWidth() {
        return cornerSize * 2.4f;
    }

    /**
     * Uses only the matrix translation to place the initial frame; before measurement the measured
     * size is 0, and onSizeChanged later resets the frame with real dimensions.
     */
    public void setData(Matrix matImage) {
        imageMatrix = matImage;
        resetFrame(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        frameChangeListener = listener;
    }
    // 手势适配器，添加拖动的监听事件
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            moveFrame(distanceX, distanceY);
            return true;
        }
    };

    // 重新设定初始化框的大小和位置
    public void resetFrame(int width, int height) {
        // Default inset is 12% of width and 5% of height, e.g. 1000x2000 gives left 120, top 100,
        // right 880, bottom 1900.
        frameRect.left = (int) (width * 0.12);
        frameRect.top = (int) (height * 0.05);
        if (imageMatrix != null) {
            imageMatrix.getValues(matrixValues);
            int imgLeft = (int) matrixValues[2] + framePadding;
            int imgTop = (int) matrixValues[5] + framePadding;
            // Snaps to the image's top-left only when its translation is non-negative; with
            // translation x 50 and padding 20, left becomes 70 and right becomes width minus 70.
            if (imgLeft >= framePadding) {
                frameRect.left = imgLeft;
            }
            if (imgTop >= framePadding) {
                frameRect.top = imgTop;
            }
        }
        // Right and bottom mirror left and top, so the frame is always centred in the view.
        frameRect.right = width - frameRect.left;
        frameRect.bottom = height - frameRect.top;
    }

    /**
     * GestureDetector's distances are previous minus current position, so positive distanceX means
     * the finger moved left; the frame is offset by the negated values.
     */
    private void moveFrame(float distanceX, float distanceY) {
        // 往左侧拖动
        if (distanceX > 0) {
            // frame 距离左侧留有空隙
            if (frameRect.left - distanceX < framePadding) {
                // 只需要左右不超出空隙即可，上下不受干扰
                distanceX = frameRect.left - framePadding;
            }
        } else {
            // 往右拖动，target.right - distance < target.width
            if (frameRect.right - distanceX > getWidth() - framePadding) {
                distanceX = frameRect.right - getWidth() + framePadding;
            }
        }
        if (distanceY > 0) {
            if (frameRect.top - distanceY < framePadding) {
                distanceY = frameRect.top - framePadding;
            }
        } else {
            if (frameRect.bottom - distanceY > getHeight() - framePadding) {
                distanceY = frameRect.bottom - getHeight() + framePadding;
            }
        }
        // The clamping keeps the frame the same size, so moving never changes width or height.
        frameRect.offset(-distanceX, -distanceY);
        invalidate();
        notifyFrameChanged();
    }

    // 当矩形修改后通过接口反馈给监听器
    private void notifyFrameChanged() {
        if (frameChangeListener != null) {
            // Passes the live frameRect, not a copy, so the listener sees later mutations.
            frameChangeListener.onFrameChanged(frameRect);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画了背景
        canvas.drawColor(overlayColor);
        // 画清除区域
        canvas.drawRect(frameRect, clearPaint);
        // 画拐角
        drawCorners(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void drawCorners(Canvas canvas) {
        borderPaint.setStrokeWidth(strokeWidth);
        // Horizontal arms are shifted outward by half the stroke so they cover the end of the
        // vertical arm and the corner joins squarely.
        int halfStroke = strokeWidth / 2;

        // top-left
        drawCornerLine(canvas, frameRect.left - halfStroke, frameRect.top, cornerSize, 0);
        drawCornerLine(canvas, frameRect.left, frameRect.top, 0, cornerSize);

        // top-right
        drawCornerLine(canvas, frameRect.right + halfStroke, frameRect.top, -cornerSize, 0);
        drawCornerLine(canvas, frameRect.right, frameRect.top, 0, cornerSize);

        // bottom-right
        drawCornerLine(canvas, frameRect.right, frameRect.bottom, 0, -cornerSize);
        drawCornerLine(canvas, frameRect.right + halfStroke, frameRect.bottom, -cornerSize, 0);

        // bottom-left
        drawCornerLine(canvas, frameRect.left - halfStroke, frameRect.bottom, cornerSize, 0);
        drawCornerLine(canvas, frameRect.left, frameRect.bottom, 0, -cornerSize);
    }

    private void drawCornerLine(Canvas canvas, float x, float y, int dx, int dy) {
        canvas.drawLine(x, y, x + dx, y + dy, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果点击的是某个拖动的方向，则告诉 ViewParent ，我这个不拦截属性
        boolean handled = onHandleTouch(event);

        // Claims the gesture from scrolling parents as soon as a corner is grabbed.
        if (event.getAction() == MotionEvent.ACTION_DOWN && handled) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // The frame grown by 60 px on each side is the zone where moving is allowed. A touch
        // outside it that grabs no corner returns false, so on ACTION_DOWN the view receives no
        // later events of that gesture.
        RectF frameRect_ = new RectF(frameRect.left - 60, frameRect.top - 60, frameRect.right + 60, frameRect.bottom + 60);
        if (handled || !frameRect_.contains(event.getX(), event.getY())) {
            return handled;
        }
        //告诉 ViewParent 你不要拦截我的属性，不要影响我的拖动事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // The detector must see the ACTION_DOWN to compute scroll distances. A drag that began on
        // a corner never reaches here, because handled stays true.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private boolean onHandleTouch(MotionEvent event) {
        // 移动中的 event 事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
           	// 选择具体哪个方向
                float handleSize = cornerSize;
                // Square of side 2*cornerSize centred on the finger; a corner counts as hit if it
                // lies inside.
                touchRect.set(
                        event.getX() - handleSize,
                        event.getY() - handleSize,
                        event.getX() + handleSize,
                        event.getY() + handleSize);
                // Checked in the order top-left, top-right, bottom-right, bottom-left, so on a
                // small frame the first matching corner wins.
                if (touchRect.contains(frameRect.left, frameRect.top)) {
                    activeHandle = TOP_LEFT_HANDLE;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top)) {
                    activeHandle = TOP_RIGHT_HANDLE;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.bottom)) {
                    activeHandle = BOTTOM_RIGHT_HANDLE;
                    return true;
                } else if (touchRect.contains(frameRect.left, frameRect.bottom)) {
                    activeHandle = BOTTOM_LEFT_HANDLE;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
           	// 拖动框的四个拐角
                return dragHandle(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手或取消时清除活动手柄
                activeHandle = -1;
                break;
        }
        return false;
    }

    // 缩放裁剪区域
    private boolean dragHandle(MotionEvent event) {
        switch (activeHandle) {
            case TOP_LEFT_HANDLE:
                // The dragged corner follows the finger while the opposite corner stays fixed.
                setFrameBounds(event.getX(), event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case TOP_RIGHT_HANDLE:
                setFrameBounds(frameRect.left, event.getY(), event.getX(), frameRect.bottom);
                return true;
            case BOTTOM_RIGHT_HANDLE:
                setFrameBounds(frameRect.left, frameRect.top, event.getX(), event.getY());
                return true;
            case BOTTOM_LEFT_HANDLE:
                setFrameBounds(event.getX(), frameRect.top, frameRect.right, event.getY());
                return true;
            default:
                return false;
        }
    }

    private void setFrameBounds(float left, float top, float right, float bottom) {
        // Height and width are checked separately: a too-short drag keeps the old vertical edges
        // but can still change the horizontal ones. The check runs before clamping, so the clamp
        // can still shrink the frame below the minimum.
        if (bottom - top < getMinimumFrameHeight()) {
            top = frameRect.top;
            bottom = frameRect.bottom;
        }
        if (right - left < getMinimumFrameWidth()) {
            left = frameRect.left;
            right = frameRect.right;
        }

        left = Math.max(framePadding, left);
        top = Math.max(framePadding, top);
        right = Math.min(getWidth() - framePadding, right);
        bottom = Math.min(getHeight() - framePadding, bottom);

        frameRect.set(left, top, right, bottom);
        invalidate();
        notifyFrameChanged();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        //  视图大小发生变化的回调
        super.onSizeChanged(w, h, oldw, oldh);
        // Any resize discards the user's frame and recomputes the default from the new size.
        resetFrame(w, h);
    }

    public Rect getFrameRect() {
        Rect rect = new Rect();
        // Casts truncate toward zero, so fractional edges from touch coordinates are dropped.
        rect.left = (int) frameRect.left;
        rect.top = (int) frameRect.top;
        rect.right = (int) frameRect.right;
        rect.bottom = (int) frameRect.bottom;
        return rect;
    }
}
