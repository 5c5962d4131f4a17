/*
 * Draws a half dial whose centre sits on the view's left edge, with a tick for every degree from 0
 * at the top, clockwise to 180 at the bottom, plus two draggable pointers with the sector between
 * them shaded. onMeasure sets the radius, centre, sector bounds and icon box that onDraw and
 * onTouchEvent rely on. A touch-down grabs the nearer pointer if it lies within 5 degrees of the
 * touch. Move events then rewrite that pointer's angle, recompute the unsigned gap in
 * currentAngle, report it to the listener and request a redraw.
 */
package app.identify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.camera.DisplayUtils;

import listener.StringDecoder;

import app.identify.module.R;

/**
 * 双角度选择
 */
public class DualAngleView extends View {
    private static final String TAG = DualAngleView.class.getSimpleName();

    private Paint linePaint;
    private Paint textPaint;

    private int radius; // 圆形半径
    private int iconSize; // 指针icon大小
    private Bitmap iconBitmap; // 指针icon bitmap
    private RectF iconRect; // 绘制指针icon矩形

    private Point center;
    private StringDecoder listener;

    /**
     * Angles are dial degrees: 0 points straight up from the centre and values grow clockwise, so
     * 90 points right.
     */
    private float startAngle; // 起始角度
    private float endAngle; // 结束角度
    /**
     * Unsigned gap between the two pointers; it is both the sector's sweep and the value reported
     * to the listener.
     */
    private float currentAngle; // 当前角度
    /**
     * Distance from the view's top to the top of the circle; ticks, labels and pointer lines are
     * placed relative to it.
     */
    private int topOffset;
    private int majorTickLength; // 长刻度线长度
    private int minorTickLength; // 短刻度线长度

    private Paint arcPaint; // 绘制左右指针之间扇形的画笔
    private RectF arcBounds;

    /**
     * Set on touch-down when a pointer is grabbed and cleared on up or cancel; a down event sets
     * at most one of them.
     */
    private boolean draggingStart;
    private boolean draggingEnd;

    public DualAngleView(Context context) {
        this(context, null);
    }

    public DualAngleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Tick lengths are dp converted to pixels; the inner guide circle is also inset by the long
     * tick length.
     */
    public DualAngleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        majorTickLength = SizeUtils.dp2px(16);
        minorTickLength = SizeUtils.dp2px(5);

        startAngle = 0; // 起始角度
        endAngle = 90; // 结束角度默认90度
        draggingStart = false;
        draggingEnd = false;

        // init derives currentAngle from the two angles, so they must be set first; with 0 and 90
        // the initial sweep is 90.
        init();
    }

    /**
     * Rotates the canvas about the centre by the pointer's dial angle, then draws an upright
     * pointer: a line from the centre to the circle's top at (0, topOffset), and the icon in
     * iconRect. save/restore keeps this rotation from reaching the next pointer.
     */
    private void drawPointer(Canvas canvas, float angle) {
        if (canvas == null) return;
        canvas.save();

        // 指针长线
        canvas.rotate(angle, center.x, center.y); // 指针是从圆中心开始旋转
        canvas.drawLine(center.x, center.y, 0, topOffset, linePaint); // 该直线从圆心位置开始绘制

        // 指针icon
        canvas.drawBitmap(iconBitmap, null, iconRect, null);
        canvas.restore();
    }

    private void initPaints() {
        // 表盘圆圈和刻度画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));

        // 数字和提示文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SizeUtils.sp2px(14));

        // 指针扫描结果区域画笔
        arcPaint = new Paint();
        arcPaint.setColor(getResources().getColor(R.color.pub_identify_alpha_35_f61a1a));
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setStrokeWidth(10);
    }

    private void init() {
        // 计算初始角度差
        currentAngle = Math.abs(startAngle - endAngle);
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_icon_2);
        iconSize = SizeUtils.dp2px(32);
        iconRect = new RectF();
        initPaints();
        initCenter();
    }

    private void initCenter() {
        center = new Point();
    }

    // 根据坐标计算角度
    private float calculateAngle(float x, float y) {
        double radian = Math.atan2(x, y); // atan2处理象限问题
        // 转换为角度并调整偏移量
        float angle = (float) Math.toDegrees(radian);
        return angle + 90; // 调整到正确的位置及角度范围
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The pointers leave this shared paint red and thicker at the end of each frame, so white
        // is restored before the circle is drawn.
        linePaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff)); // 重置圆圈画笔颜色

        int i;
        canvas.save();

        // 绘制扇形区域
        float sweepStart = Math.min(startAngle, endAngle);
        // drawArc counts 0 from three o'clock, so subtracting 90 aligns it with the dial's top
        // zero. Starting from the smaller angle lets the sweep cover the gap in either pointer
        // order: start 120 and end 30 give an arc from -60 sweeping 90. useCenter true fills a pie
        // slice.
        canvas.drawArc(arcBounds, sweepStart - 90, currentAngle, true, arcPaint);
        canvas.restore();

        // 绘制圆圈
        canvas.drawCircle(center.x, center.y, radius, linePaint);

        // 绘制圆圈内部细线条
        linePaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        linePaint.setColor(getResources().getColor(R.color.pub_identify_alpha_30_ffffff));
        // Inner guide circle sits 10 px inside the ends of the long ticks.
        canvas.drawCircle(center.x, center.y, radius - majorTickLength - 10, linePaint);

        // 重置绘制刻度画笔属性
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        linePaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        // 绘制0到180度的刻度线和间隔为10度的文本
        final int padding = 15;
        canvas.save();
        // Each pass draws one tick at the circle's top, then rotates the canvas a further degree
        // clockwise about the centre, so 181 passes place ticks 0 to 180; restore undoes the
        // accumulated rotation.
        for (i = 0; i <= 180; i++) {
            int lineLength = minorTickLength;
            linePaint.setStrokeWidth(SizeUtils.dp2px(1));

            // Every tenth degree gets a thicker, longer tick and a label centred on x = 0, just
            // inside the tick by padding plus the centred baseline offset.
            if (i % 10 == 0) {
                linePaint.setStrokeWidth(SizeUtils.dp2px(2));
                lineLength = majorTickLength;
                // 绘制十度间隔的文本
                String text = "" + i;
                Rect bound = DisplayUtils.measureText(text, textPaint);
                int y = DisplayUtils.getCenteredBaseline(bound, textPaint);

                canvas.drawText(text, -bound.width() / 2f, topOffset + lineLength + y + padding, textPaint);
            }

            // 绘制每一度的刻度线
            canvas.drawLine(0, topOffset, 0, topOffset + lineLength, linePaint);
            canvas.rotate(1, center.x, center.y);
        }
        canvas.restore();

        // 绘制左右指针
        linePaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        linePaint.setColor(getResources().getColor(R.color.pub_identify_ffe13531));
        // The end pointer is drawn last, so where the two overlap its icon is on top.
        drawPointer(canvas, startAngle);
        drawPointer(canvas, endAngle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The radius is 80% of the width because the centre sits at x = 0 and only the right half
        // is visible. If the diameter would not fit the height, 80% of half the height is used
        // instead: width 500 and height 600 give 400, which needs 800, so 300 * 0.8 = 240.
        radius = (int) (getMeasuredWidth() * 0.8f);
        if (radius * 2 > getMeasuredHeight()) {
            // 高度不足时按高度计算半径
            radius = (int) (getMeasuredHeight() / 2 * 0.8f);
        }

        // 设置圆心位置
        topOffset = (getMeasuredHeight() - radius * 2) / 2;
        // topOffset centres the circle vertically, and the centre is pinned to the left edge.
        center.x = 0;
        center.y = topOffset + radius;

        // Bounding box of the whole circle, which drawArc uses for the sector.
        arcBounds = new RectF(-radius, topOffset, radius, center.y + radius);

        // 设置指针图标位置
        iconRect.left = -iconSize / 2f;
        // The icon box is built upright around x = 0, halfway between the circle's top and its
        // centre; drawPointer rotates it into place.
        iconRect.top = topOffset + radius / 2f - iconSize / 2f;
        iconRect.right = iconSize / 2f;
        iconRect.bottom = iconRect.top + iconSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float tx = event.getX();
        // Offsets from the centre; x needs no shift because the centre's x is 0.
        float ty = event.getY() - center.y;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float touchAngle = calculateAngle(ty, tx);
                // 检查是否点击在指针附近（简单的触摸区域检测）
                if (Math.abs(touchAngle - startAngle) > Math.abs(touchAngle - endAngle)) {
                    if (touchAngle > endAngle - 5 && touchAngle < endAngle + 5) { // 5度触摸阈值
                        draggingEnd = true;
                    }
                } else {
                    if (touchAngle > startAngle - 5 && touchAngle < startAngle + 5) {
                        draggingStart = true;
                    }
                }
                if (draggingStart || draggingEnd) {
                    // Returning true keeps the gesture on this view so the following move events
                    // arrive here.
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Touches left of the centre are rejected; there calculateAngle would give values
                // outside the 0 to 180 dial.
                if (event.getX() < 0) {
                    return false;
                }
                // The angle is not clamped and may carry the grabbed pointer past the other one;
                // the absolute difference keeps the reported sweep non-negative.
                float angle = calculateAngle(ty, tx);
                if (draggingStart) {
                    startAngle = angle;
                } else if (draggingEnd) {
                    endAngle = angle;
                }

                currentAngle = Math.abs(startAngle - endAngle);
                if (listener != null) {
                    listener.onResultChanged(currentAngle);
                }

                postInvalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing both flags means the next touch-down must grab a pointer again before
                // moves change anything.
                draggingStart = false;
                draggingEnd = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(StringDecoder listener) {
        this.listener = listener;
    }
}
