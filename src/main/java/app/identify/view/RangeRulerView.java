/*
 * Draws a millimetre ruler that runs down the view by rotating the canvas, with two draggable
 * thumbs whose distance in millimetres is kept in currentLength and passed to the listener.
 * onMeasure turns the padded height into whole millimetres and a pixel gap per millimetre, then
 * puts the thumbs at 25% and 80% of the ruler. onDraw and onTouchEvent both map between screen Y
 * and millimetres with that gap. Thumb positions are stored in millimetres, so every drag goes
 * through updateLength before postInvalidate redraws.
 */
package app.identify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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
 * 长度测量界面的标尺View
 */
public class RangeRulerView extends View {

    private static final String TAG = RangeRulerView.class.getSimpleName();
    /**
     * 相邻两条刻度线(1毫米)之间的像素间隔
     */
    private float tickGap;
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
     * 刻度线画笔
     */
    private Paint tickPaint;
    /**
     * 刻度线上的文字画笔
     */
    private Paint textPaint;

    /**
     * 两个滑块之间的毫米长度
     */
    private float currentLength;
    /**
     * 指示线画笔
     */
    private Paint indicatorPaint;

    /**
     * Drawn scaled into thumbRect, so its own pixel size does not matter.
     */
    private Bitmap thumbBitmap;
    /**
     * 标尺上总毫米长度
     */
    private int totalWidthMm;
    /**
     * A scratch rectangle that drawThumb overwrites for each thumb on every draw; thumbSize is its
     * side in pixels.
     */
    private RectF thumbRect;
    private int thumbSize;

    /**
     * Receives the distance between the thumbs in millimetres from updateLength; while it is null,
     * updates are only stored.
     */
    private StringDecoder resultListener;

    // 两个滑块的位置(毫米),第一个初始位置比第二个靠前
    private float thumb1Position, thumb2Position;

    // 用于跟踪哪个滑块正在被拖动
    private boolean isDraggingThumb1, isDraggingThumb2;

    public RangeRulerView(Context context) {
        this(context, null);
    }

    public RangeRulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These are placeholder positions in millimetres; onMeasure replaces them with 25% and 80%
        // of the measured ruler.
        thumb1Position = 50;
        thumb2Position = 100;
        isDraggingThumb1 = false;
        isDraggingThumb2 = false;
        initView();
    }

    private void initView() {
        // Runs before any listener can be set, so it only fills currentLength, which is 50 mm from
        // the defaults.
        updateLength();
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_icon_2);
        thumbSize = SizeUtils.dp2px(35);
        thumbRect = new RectF();
        shortTickLength = SizeUtils.dp2px(14);
        longTickLength = SizeUtils.dp2px(29);
        midTickLength = SizeUtils.dp2px(22);
        initPaints();
    }

    /**
     * 更新两个滑块之间的长度并回调
     */
    private void updateLength() {
        // abs keeps the length positive when a drag moves one thumb past the other, e.g. thumb 1
        // at 70 and thumb 2 at 40 gives 30.
        currentLength = Math.abs(thumb1Position - thumb2Position);
        if (resultListener != null) {
            resultListener.onResultChanged(currentLength);
        }
    }

    private void initPaints() {
        tickPaint = new Paint();
        // 抗锯齿
        tickPaint.setAntiAlias(true);
        // 刻度线的宽度
        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        indicatorPaint = new Paint();
        indicatorPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc));
        // 绘制抗锯齿
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2));
    }

    // 绘制滑块
    private void drawThumb(Canvas canvas, float thumbPosition) {
        if (canvas == null) return;

        // The canvas is rotated, so its X axis runs down the screen and the top padding is the
        // ruler's start offset; a thumb at 20 mm with an 11.9 px gap lands 238 px past that
        // padding.
        float startX = getPaddingTop() + thumbPosition * tickGap;
        // 指示线长度为去掉左右padding后的宽度
        canvas.drawLine(startX, 0, startX, (getWidth() - getPaddingLeft() - getPaddingRight()) * 1.0f, indicatorPaint);
        thumbRect.left = startX - thumbSize / 2f;
        // Centres the thumb across the view's full measured width, which is the canvas Y direction
        // after rotation.
        thumbRect.top = getMeasuredWidth() / 2f - thumbSize / 2f;
        thumbRect.right = thumbRect.left + thumbSize;
        thumbRect.bottom = thumbRect.top + thumbSize;
        // 绘制滑块图标
        canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
    }

    public float getCurrentLength() {
        return currentLength;
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.save(); // 保存当前画布状态
        canvas.translate(getMeasuredWidth(), 0); // 平移画布原点到右上角
        canvas.rotate(90); // 将画布旋转90度,让ruler变成垂直分布
        // After the rotation, canvas Y=0 is the view's right edge and Y grows leftwards, so ticks
        // grow inward from that edge; the loop includes totalWidthMm, giving one tick per whole
        // millimetre from 0.
        for (int i = 0; i <= totalWidthMm; i++) {
            // 每5mm绘制一个中刻度,每10mm绘制一个长刻度,其余均为短刻度
            int tickLength = shortTickLength;
            if (i % 5 == 0) {
                tickLength = midTickLength;
                // 以10mm为单位,绘制长刻度
                if (i % 10 == 0) {
                    tickLength = longTickLength;
                    // Labels count centimetres, so the tick at 30 mm shows "3".
                    String text = "" + (i / 10);
                    Rect textBounds = DisplayUtils.measureText(text, textPaint);
                    // 计算文字绘制位置
                    float textX = getPaddingTop() + i * tickGap - textBounds.width() / 2f;
                    int offsetY = DisplayUtils.getCenteredBaseline(textBounds, textPaint);
                    // The label sits 10dp beyond the end of the long tick, shifted by the baseline
                    // offset that DisplayUtils computes from the text bounds.
                    float textY = longTickLength + SizeUtils.dp2px(10) + offsetY;
                    canvas.drawText((i / 10) + "", textX, textY, textPaint);
                }
                canvas.drawLine(getPaddingTop() + i * tickGap, 0, getPaddingTop() + i * tickGap, tickLength, tickPaint);
            } else {
                canvas.drawLine(getPaddingTop() + i * tickGap, 0, getPaddingTop() + i * tickGap, shortTickLength, tickPaint);
            }
        }
        drawThumb(canvas, thumb1Position);
        drawThumb(canvas, thumb2Position);
        canvas.restore(); // 恢复画布到之前保存的状态
    }

    /***
     * 根据测量得到的可用高度,换算出标尺的总毫米数和刻度间隔,并重置两个滑块的位置
     * @param widthMeasureSpec specification 规格
     * @param heightMeasureSpec specification 规格
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height minus vertical padding becomes ruler length, which matches the
        // paddingTop offset used when drawing and touching.
        int measureHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // 将可用高度换算成毫米
        totalWidthMm = (int) DisplayUtils.pxToMm(measureHeight);
        // 每毫米对应的像素间隔
        tickGap = measureHeight * 1.0f / totalWidthMm;
        // Every measure pass resets both thumbs, so a relayout discards any drag; with 84 mm they
        // sit at 21.0 and 67.2, and updateLength reports 46.2.
        thumb1Position = totalWidthMm * 0.25f;
        thumb2Position = totalWidthMm * 0.80f;
        updateLength();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchPointY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch Y becomes millimetres along the ruler, and the nearer thumb is chosen,
                // with a tie going to thumb 1. A drag only starts if the touch is strictly within
                // 5 mm of that thumb.
                float x = (touchPointY - getPaddingTop()) / tickGap;
                if (Math.abs(x - thumb1Position) > Math.abs(x - thumb2Position)) {
                    if (x > thumb2Position - 5 && x < thumb2Position + 5) {
                        // 确定拖动滑块2
                        isDraggingThumb2 = true;
                    }
                } else {
                    if (x > thumb1Position - 5 && x < thumb1Position + 5) {
                        // 确定拖动滑块1
                        isDraggingThumb1 = true;
                    }
                }

                // Returning true claims the gesture so the following MOVE events reach this view;
                // a miss falls through to the default handling.
                if (isDraggingThumb1 || isDraggingThumb2) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move outside 0 to the height less both paddings is rejected without changing
                // either thumb.
                if (event.getY() < 0 || event.getY() > getHeight() - getPaddingTop() - getPaddingBottom()) {
                    return false;
                }
                float touchX = (touchPointY - getPaddingTop()) / tickGap;
                // ACTION_DOWN sets at most one flag, so at most one thumb follows the finger. With
                // neither flag set, the length is still recomputed and reported unchanged.
                if (isDraggingThumb1) {
                    thumb1Position = touchX;
                } else if (isDraggingThumb2) {
                    thumb2Position = touchX;
                }
                updateLength();
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置拖动状态
                isDraggingThumb1 = false;
                isDraggingThumb2 = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(StringDecoder resultListener) {
        this.resultListener = resultListener;
    }
}
