/*
 * Draws a circular progress ring made of a light full-circle track, a centered sun bitmap and a
 * darker arc whose sweep grows with the current value. onMeasure derives the ring radius, the
 * center and both drawing rects from the measured size, and onDraw only reads them, so they hold
 * zeros until the first measure. setCurrentValue caps the value at the maximum and schedules a
 * redraw.
 */
package app.identify.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.identify.R;

/**
 *  圆弧圆环进度view
 */
public class ArcProgressView extends View {

    private static final String TAG = ArcProgressView.class.getSimpleName();
    private Paint arcPaint;
    private PointF center;
    private float circleRadius;
    private Bitmap sunBitmap;
    private int sunSize;
    private RectF sunRect;
    private RectF arcRect;


    /**
     * Fixed at 320 in the constructor; a current value equal to it fills the whole circle.
     */
    private float maxValue;
    private float currentValue = 0;//进度的当前值

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxValue = 320.0f;
        initView();
    }

    private void initView() {
        center = new PointF();
        sunSize = SizeUtils.dp2px(70);
        // Decoded once at construction and scaled into sunRect on each draw.
        sunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sun_icon_2);
        sunRect = new RectF();
        arcRect = new RectF();

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(SizeUtils.dp2px(18));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.pub_identify_ffe7f3ff));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // One paint serves both the track and the arc, so its color has to be reset at the start
        // of each draw.
        arcPaint.setColor(getResources().getColor(R.color.pub_identify_ffe7f3ff));
        canvas.drawCircle(center.x, center.y, circleRadius, arcPaint);

        canvas.drawBitmap(sunBitmap, null, sunRect, null);
        arcPaint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));
        // The arc starts at 120 degrees (measured clockwise from three o'clock) and sweeps
        // value/320 of a full turn; for example, a value of 160 gives a 180-degree sweep that ends
        // at 300 degrees.
        canvas.drawArc(arcRect, 120, currentValue / maxValue * 360, false, arcPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Subtracting half the 18dp stroke keeps the stroke inside the padded area; with 300px of
        // content and a 54px stroke the radius is 150 - 27 = 123.
        circleRadius = Math.min(width, height) / 2.0f - arcPaint.getStrokeWidth() / 2;

        // The center uses the full measured size rather than the padded size, so the ring sits in
        // the middle only when padding is symmetric.
        center.x = getMeasuredWidth() / 2.0f;
        center.y = getMeasuredHeight() / 2.0f;

        // The sun is a fixed 70dp square centered on the ring, whatever the view size.
        sunRect.left = center.x - sunSize / 2.0f;
        sunRect.top = center.y - sunSize / 2.0f;
        sunRect.right = sunRect.left + sunSize;
        sunRect.bottom = sunRect.top + sunSize;

        arcRect.left = center.x - circleRadius;
        arcRect.top = center.y - circleRadius;
        arcRect.right = arcRect.left + circleRadius * 2;
        arcRect.bottom = arcRect.top + circleRadius * 2;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        // Only the upper bound is clamped; values below zero are stored as given.
        if (currentValue > maxValue) {
            this.currentValue = maxValue;
        }
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
