/*
 * Draws a horizontal millimetre ruler hanging from the view's top edge, with one indicator line
 * and thumb that the user drags sideways, and reports the indicator's distance from the ruler
 * start in millimetres. onSizeChanged derives the ruler length and pixels per millimetre from the
 * padded width and the screen's horizontal DPI. onDraw uses these to place the ticks, centimetre
 * labels and thumb, then refreshes touchRect. onTouchEvent accepts a gesture when it starts inside
 * touchRect, so grabbing depends on where the thumb was last drawn.
 */
package app.identify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import listener.StringDecoder;

import app.identify.module.R;

/**
 * 水平刻度尺View,带可拖动的指示线滑块
 */
public class RulerView extends View {

    private static final String TAG = RulerView.class.getSimpleName();
    /**
     * 短刻度线长度
     */
    private int shortTickLength;
    /**
     * 中长度刻度线长度
     */
    private int midTickLength;
    /**
     * 长刻度线长度
     */
    private int longTickLength;

    /**
     * 刻度尺上总长度毫米数
     */
    private float totalWidthMm;

    /**
     * 相邻两条刻度线(1毫米)之间的像素间隔
     */
    private float tickGap;

    /**
     * 刻度尺实际宽高,去掉padding后的宽高
     */
    private int realWidth;
    /**
     * 画刻度的画笔
     */
    private Paint tickPaint;

    /**
     * 画文字的画笔
     */
    private Paint textPaint;
    /**
     * 当前指示线所在位置的值(毫米)
     */
    private float currentValue;

    /**
     * Holds where the thumb bitmap was last drawn; updateTouchRect copies its horizontal span.
     */
    private RectF thumbRect;
    /**
     * 指示线的画笔
     */
    private Paint indicatorPaint;

    // 滑块的宽高
    private int thumbWidth, thumbHeight;

    private Bitmap thumbBitmap;

    // 滑块的触摸区域
    private RectF touchRect;

    /**
     * Receives millimetre values from updateValue on each accepted move; while it is null, nothing
     * is reported.
     */
    private StringDecoder resultListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rectangles start empty and are positioned on each draw, so a touch before the first
        // draw is tested against a zero-size rectangle at the origin.
        thumbRect = new RectF();
        // 初始化触摸区域
        touchRect = new RectF();
        initDimens(context);
    }

    private Rect measureTextBounds(String measureText) {
        Rect bounds = new Rect();
        // An empty string leaves the bounds at zero size, so the label gets no width offset.
        if (!StringUtils.isEmpty(measureText)) {
            textPaint.getTextBounds(measureText, 0, measureText.length(), bounds);
        }
        return bounds;
    }

    /**
     * 方法 calculateGap 的作用是计算相邻两条刻度线之间的像素间隔
     */
    private void calculateGap() {
        // 当前设备的水平方向（X轴）和垂直方向（Y轴）的屏幕密度（dpi）
        // 屏幕密度是指屏幕上显示像素的密度，它取决于屏幕分辩率和物理尺寸
        // 1英寸等于25.4毫米,将realWidth（去掉左右padding后的宽度）按screenXDPI（每英寸的像素点数）转换为毫米
        totalWidthMm = realWidth / ScreenUtils.getScreenXDpi() * 25.4f;
        // Because totalWidthMm was itself derived from realWidth, the gap reduces to DPI / 25.4:
        // at 400 dpi and a 1000 px width, the ruler is 63.5 mm and ticks are about 15.75 px apart.
        tickGap = realWidth * 1.0f / totalWidthMm;
    }

    private void initDimens(Context context) {

        /**
         * 在Android中用于解决屏幕适配的工具类，它提供了像素（px）和密度无关像素（dp）之间的转换功能。
         * 这个工具类可以帮助开发者在不同的设备和屏幕尺寸上保持一致的布局和显示效果。
         */
        // 短刻度线长度
        shortTickLength = SizeUtils.dp2px(14);
        // 长刻度线长度
        longTickLength = SizeUtils.dp2px(29);
        // 中长度刻度线长度
        midTickLength = SizeUtils.dp2px(22);
        // 初始化滑块尺寸
        thumbWidth = thumbHeight = SizeUtils.dp2px(35);
        // 加载滑块图片
        thumbBitmap = ImageUtils.getBitmap(R.drawable.pub_identify_4_slide_icon);
        // 初始化画笔
        initPaints();
    }

    private void initPaints() {
        tickPaint = new Paint();
        //抗锯齿
        tickPaint.setAntiAlias(true);
        // 刻度线的宽度
        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));
        //抗锯齿
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2));
        indicatorPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc));

    }

    /**
     * 在 onDraw 方法中，循环绘制刻度线和文字。
     * 对于每一个刻度，都计算其在画布上的 X 坐标。 对于每5个单位的刻度，绘制一条中等长度的刻度线；对于每10个单位的刻度，绘制一条长刻度线并在下方打印数字。
     * <p>
     * onDraw(Canvas canvas),它规定了View如何绘制，根据view的大小和位置绘制View的外观。
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // i stops at the largest whole millimetre not past totalWidthMm, so 63.5 mm draws ticks 0
        // to 63, all hanging down from y=0.
        for (int i = 0; i <= totalWidthMm; i++) {
            // 每5mm绘制一个中刻度,每10mm绘制一个长刻度,其余均为短刻度
            int tickLength = shortTickLength;
            if (i % 5 == 0) {
                tickLength = midTickLength;
                if (i % 10 == 0) {
                    tickLength = longTickLength;
                    // Long ticks label centimetres, so the tick at 40 mm shows "4".
                    String text = String.valueOf(i / 10);

                    Rect bounds = measureTextBounds(text);
                    // 计算文字绘制位置
                    float textX = getPaddingLeft() + i * tickGap - bounds.width() / 2f;
                    int baseLine = getTextOffsetY(bounds);
                    // The text baseline sits 10dp below the end of the long tick, plus the offset
                    // from getTextOffsetY.
                    float textY = longTickLength + SizeUtils.dp2px(10) + baseLine;
                    canvas.drawText(String.valueOf(i / 10), textX, textY, textPaint);
                }
                canvas.drawLine(getPaddingLeft() + i * tickGap, 0, getPaddingLeft() + i * tickGap, tickLength, tickPaint);
            } else {
                canvas.drawLine(getPaddingLeft() + i * tickGap, 0, getPaddingLeft() + i * tickGap, shortTickLength, tickPaint);
            }
        }
        // 绘制标尺上的游标尺
        float startX = getPaddingLeft() + currentValue * tickGap;
        // The indicator runs from the top edge over the height less both paddings, without adding
        // the top padding.
        canvas.drawLine(startX, 0, startX, (getHeight() - getPaddingTop() - getPaddingBottom()), indicatorPaint);

        float left = startX - thumbWidth / 2f;
        // Centres the thumb within the padded height, measured from y=0.
        float top = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - thumbHeight / 2f;
        // 创建滑块矩形并绘制
        if (thumbRect == null) {
            thumbRect = new RectF();
        }
        thumbRect.left = left;
        thumbRect.top = top;
        thumbRect.right = left + thumbWidth;
        thumbRect.bottom = top + thumbHeight;
        canvas.drawBitmap(thumbBitmap, null, thumbRect, null);

        // 更新触摸区域
        updateTouchRect();
    }

    private int getTextOffsetY(Rect text) {
        int baseLine = 0;
        if (text != null) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Uses integer arithmetic: half the font's top-to-bottom span minus its bottom, plus
            // half the text bounds' height. For example, top -28, bottom 8 and height 24 give 18 -
            // 8 + 12 = 22.
            baseLine = ((fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom);
            baseLine += (text.height() / 2);
        }
        return baseLine;
    }

    /**
     * 将指示线相对刻度起点的像素距离换算为毫米,并回调给监听器
     *
     * @param currentValue
     */
    private float updateValue(float currentValue) {
        // Takes a pixel distance, not millimetres, and converts it with the screen's X DPI. Since
        // tickGap is DPI / 25.4, this matches the currentValue set beside it: 315 px at 400 dpi
        // gives about 20.0 mm.
        float dynamicLenth = (currentValue / ScreenUtils.getScreenXDpi()) * 25.4f;
        if (resultListener != null) {
            resultListener.onResultChanged(dynamicLenth);
        }
        // onTouchEvent ignores this return value and relies on the listener callback.
        return dynamicLenth;
    }

    /**
     * 在 onSizeChanged 方法中，计算去掉padding后的实际宽高，
     * 再据此计算刻度尺的总毫米数以及每毫米对应的像素间隔。
     *
     * @param w    Current width of this view.
     * @param h    Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度去掉左右padding
        realWidth = w - (getPaddingLeft() + getPaddingRight());
        calculateGap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断事件是否在滑块区域内
                if (isPointInRect(event.getX(), event.getY(), touchRect)) {
                    // Returning true claims the gesture so MOVE events follow; a touch elsewhere
                    // falls through to the default handling.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move is only applied inside the padded horizontal range, which keeps the
                // indicator between 0 mm and the ruler's end; a move outside keeps the last value.
                if (event.getX() >= getPaddingLeft() && event.getX() <= getWidth() - getPaddingRight()) {
                    currentValue = (event.getX() - getPaddingLeft()) / tickGap;
                    // updateValue receives the raw pixel offset and does its own conversion.
                    updateValue(event.getX() - getPaddingLeft());
                    postInvalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    // 判断点是否在指定区域内
    private boolean isPointInRect(float x, float y, RectF rect) {
        // Points on the edges count as inside; a null rectangle never matches.
        if (rect != null && x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
            return true;
        }
        return false;
    }

    // 更新触摸区域位置和大小
    private void updateTouchRect() {
        // Only left, right and bottom are set, and top stays at its initial 0, so the grab area is
        // the thumb's width over the full view height.
        touchRect.left = thumbRect.left;
        touchRect.right = thumbRect.right;
        touchRect.bottom = getHeight(); // 底部到view的底部
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setResultListener(StringDecoder resultListener) {
        this.resultListener = resultListener;
    }
}
